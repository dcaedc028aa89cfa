/*
 * Collects background steps from the step DSL and builds a BackgroundX, together with a
 * BackgroundMeta that mirrors its name, description and step metadata. Steps add up in call order
 * across repeated steps or addSteps calls, and build reads name and description as they are at
 * that moment.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

import org.bitbucket.galnonex.kherkin.lang.construct.BackgroundX
import org.bitbucket.galnonex.kherkin.lang.construct.StepX
import org.bitbucket.galnonex.kherkin.lang.meta.BackgroundMeta

@KherkinDsl
class BackgroundBuilder {
    private val steps: MutableList<StepX> = mutableListOf()
    var name: String? = null
    var description: String? = null

    fun steps(setup: SimpleStepBuilder.() -> Unit) {
        val builder = SimpleStepBuilder()
        setup.invoke(builder)
        addSteps(builder.build())
    }

    fun addSteps(step: List<StepX>) {
        steps.addAll(step)
    }

    /**
     * Null name or description become empty strings only in the meta, while the BackgroundX keeps
     * the nulls; the meta step list is a new list mapped from each step at build time.
     */
    fun build() = BackgroundX(
            name = name,
            description = description,
            steps = steps,
            meta = BackgroundMeta(
                    name = name ?: "",
                    description = description ?: "",
                    type = "Background",
                    keyword = "background",
                    steps = steps.map(StepX::meta).toMutableList()
            )
    )
}
