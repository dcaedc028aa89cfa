package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * Object to enable writing `examples from ["foo","bar","baz"]`
 */
object examples

/**
 * Gives the rows themselves, so `examples from csv("/sample.csv")` reads as their source.
 */
infix fun examples.from(rows: List<Map<String, Any?>>) = rows
