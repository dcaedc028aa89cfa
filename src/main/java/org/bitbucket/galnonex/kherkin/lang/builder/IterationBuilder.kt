package org.bitbucket.galnonex.kherkin.lang.builder

import java.text.SimpleDateFormat
import java.util.Date
import org.bitbucket.galnonex.kherkin.lang.construct.StepX

/**
 * Iteration
 * ```
 * examples from csv("/sample.csv") each {
 *      When the someStep
 * }
 * ```
 */
@KherkinDsl
class IterationBuilder(val datum: Map<String, Any?> = mapOf()) {
    private val steps = mutableListOf<StepX>()

    infix fun StepType.the(step: StepX) {
        // Stores a copy bound to this iteration's datum, so one step definition can be added once
        // per row with different data.
        steps.add(step.copy(onPremisesDatum = datum))
    }

    /**
     * Resolve usages of `"foo" from iteration`
     *
     * @param R Type of data that the configured `foo` variable should hold
     *
     * @throws IllegalArgumentException if `foo` variable is not present in [datum]
     * @throws IllegalArgumentException if `foo` variable is not a [R]
     *
     * @return [R] if `foo` variable is present in [datum], and if the value held is [R]
     */
    private inline infix fun <reified R : Any> String.from(@Suppress("UNUSED_PARAMETER") ignored: iteration): R {
        // A key mapped to null is treated like a missing key and throws.
        val value = datum[this]
            ?: throw IllegalArgumentException("Could not find variable \"$this\" inside iteration. Current iteration is $datum")
        // Same conversions as cast in Helper.kt, e.g. "3.5" read as Double gives 3.5.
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
                        else -> throw IllegalArgumentException(
                            "Required variable \"$this\" is set to \"$value\" but is not a type of ${R::class}"
                        )
                    }
                }
            }
        return v as R
    }

    fun build(): List<StepX> {
        // Returns the backing list itself, so steps added after build() also show up in the
        // result.
        return steps
    }
}
