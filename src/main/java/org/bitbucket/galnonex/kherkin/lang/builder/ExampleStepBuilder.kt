/*
 * Builds steps for one example row. Steps collected by the base builder are copied with the row
 * attached at build time, and a typed lookup reads a row value by key and converts it to the
 * requested type.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

import java.text.SimpleDateFormat
import java.util.Date
import org.bitbucket.galnonex.kherkin.lang.construct.StepX

@KherkinDsl
class ExampleStepBuilder(val example: Map<String, Any?> = mapOf()) : AbstractStepBuilder() {

    /**
     * A missing key and a null value both throw. String, numeric and Date targets are converted
     * from the value's toString, and any other type must already be an instance of R; for example,
     * a stored 42 read as Long gives 42L.
     */
    private inline fun <reified R : Any> String.from(ignored: examples): R {
        return example[this]
                ?.let {
                    when (R::class) {
                        String::class -> it.toString()
                        Int::class -> it.toString().toInt()
                        Long::class -> it.toString().toLong()
                        Double::class -> it.toString().toDouble()
                        Float::class -> it.toString().toFloat()
                        // Parses with the default-locale pattern of SimpleDateFormat, which throws
                        // ParseException on text that does not match it.
                        Date::class -> SimpleDateFormat().parse(it.toString())
                        else -> if (it is R) it else
                            throw IllegalArgumentException("Required variable \"$this\" is set to \"$it\" but is not a type of ${R::class}")
                    } as R
                } ?: throw IllegalArgumentException("Could not find variable \"$this\" inside example. Current example is $example")
    }

    /**
     * Builds the {@link StepX} objects of this builder, each bound to the current example.
     * @return List of built {@link StepX} objects.
     */
    override fun build(): List<StepX> {
        return steps.map {
            it.copy(example = example)
        }
    }


}
