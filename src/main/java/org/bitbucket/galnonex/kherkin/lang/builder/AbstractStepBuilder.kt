package org.bitbucket.galnonex.kherkin.lang.builder

import org.bitbucket.galnonex.kherkin.lang.construct.StepX

/**
 * Collects steps in call order, so Given, When, Then and But read as keywords.
 */
@KherkinDsl
abstract class AbstractStepBuilder {
    val steps: MutableList<StepX> = mutableListOf()

    operator fun StepType.invoke(name: String, action: suspend StepX.() -> Unit) {
        steps.add(StepX(this, name, action = action))
    }

    /**
     * Adds the steps of one [IterationBuilder] per row, e.g.
     * `examples from csv("/sample.csv") each { When the someStep }`.
     */
    infix fun List<Map<String, Any?>>.each(setup: IterationBuilder.() -> Unit) {
        for (row in this) {
            steps.addAll(IterationBuilder(row).apply(setup).build())
        }
    }

    open fun build(): List<StepX> = steps
}
