/*
 * Collects a scenario's name, description and steps, then builds a ScenarioX whose meta records
 * the call site's line number and each step's meta.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

import org.bitbucket.galnonex.kherkin.lang.construct.ScenarioX
import org.bitbucket.galnonex.kherkin.lang.construct.StepX
import org.bitbucket.galnonex.kherkin.lang.meta.ScenarioMeta

/**
 * @param callSite [StackTraceElement] of the Scenario call, whose line goes into the meta.
 */
@KherkinDsl
abstract class AbstractScenarioBuilder(private val callSite: StackTraceElement) {
    /**
     * The built ScenarioX is handed this same list, while its meta gets a new list of the step
     * metas.
     */
    private val steps: MutableList<StepX> = mutableListOf()
    var name: String? = null
    var description: String? = null

    /**
     * Appends in call order, as BackgroundBuilder does.
     */
    fun addSteps(step: List<StepX>) {
        steps.addAll(step)
    }

    /**
     * Null name or description stays null in ScenarioX but becomes an empty string in the meta.
     */
    fun build() = ScenarioX(
            name = name,
            description = description,
            steps = steps,
            meta = ScenarioMeta(
                    name = name ?: "",
                    description = description ?: "",
                    type = "Scenario",
                    keyword = "scenario",
                    line = callSite.lineNumber,
                    steps = steps.map(StepX::meta).toMutableList()
            )
    )
}
