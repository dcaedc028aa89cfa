package org.bitbucket.galnonex.kherkin.lang.builder

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import org.bitbucket.galnonex.kherkin.lang.meta.EmbeddingMeta

/**
 * Anchor of [csv]'s resource lookups.
 */
object Helper

/**
 * Helper to read CSV data
 *
 * Example usage:
 *
 * ```
 *examples from csv("/sample.csv") + mapOf(
 *      "foo" to "bar",
 *      "foo2" to "bar2",
 *      "foo3" to "bar3",
 *      "iterations_from_code" to a
 *)
 * ```
 *
 * This presumes the CSV has a header, and will thus use the column names as keys.
 *
 * @param location String location from where to read the CSV (passed to [Class.getResource])
 * @return List<Map<String, String>> Returns [List] of [Map]s holding columns keyed by the header names
 */
fun csv(location: String): List<Map<String, String>> {
    // The first CSV record is taken as the header, so its column names become the map keys;
    // withTrim strips whitespace around values, and text is decoded with the platform default
    // charset.
    val parser =
        CSVParser.parse(
            Helper.javaClass.getResource(location), Charset.defaultCharset(),
            CSVFormat.DEFAULT.withTrim().withHeader(),
        )
    // All records are read into memory at once; a file with only a header yields an empty list.
    val records = parser.use { it.records }
    return records.map { it.toMap() }
}

/**
 * Numeric and Date targets are parsed from the value's string form, so "42" as Int gives 42 and
 * "4x" throws NumberFormatException; any other type must already be an instance of R.
 */
private inline fun <reified R> cast(value: Any, lazyErrorMessage: () -> String): R {
    val v: Any? =
        when (R::class) {
            String::class -> value.toString()
            Int::class -> value.toString().toInt()
            Long::class -> value.toString().toLong()
            Double::class -> value.toString().toDouble()
            Float::class -> value.toString().toFloat()
            Date::class -> SimpleDateFormat().parse(value.toString())
            else -> {
                when (value) {
                    is R -> value
                    else -> throw IllegalArgumentException(lazyErrorMessage())
                }
            }
        }
    return v as R
}

/**
 * Helper method to encode binary data
 * Example usage with a file
 * ```
 *      Given("binary data from filesystem") {
 *          given("details") {
 *              add(createEmbedding(a::class.java.getResource("/someb64file.doc").readBytes(), "image/gif"))
 *          }
 *      } then "result" * {}
 * ```
 */
fun createEmbedding(bytes: ByteArray, mimeType: String): EmbeddingMeta {
    // Standard Base64 with padding, so 3 bytes become 4 characters and 4 bytes become 8.
    return EmbeddingMeta(mimeType, Base64.getEncoder().encodeToString(bytes))
}
