package org.bitbucket.galnonex.kherkin.lang.construct

import kotlinx.coroutines.CoroutineScope
import org.bitbucket.galnonex.kherkin.lang.meta.ScenarioMeta

/**
 * Scenario of a Feature.
 * @property name (Optional) Name of the Scenario.
 * @property description (Optional) Description of the Scenario.
 * @property steps List of [StepX].
 */
data class ScenarioX(
    val name: String?,
    val description: String?,
    val steps: List<StepX>,
    var meta: ScenarioMeta
) {

    /**
     * Invokes the execution of a [ScenarioX].
     */
    suspend operator fun invoke(hooks: Hooks, scope: CoroutineScope?) {
        // Joined as in BackgroundX; a throwing step stops the rest.
        val allHooks = GlobalHooks + hooks
        for (step in steps) {
            step(allHooks, scope)
        }
    }
}
