package org.bitbucket.galnonex.kherkin.lang.construct

import kotlinx.coroutines.CoroutineScope
import org.bitbucket.galnonex.kherkin.lang.meta.FeatureMeta

/**
 * Feature: a background, if any, and its scenarios.
 * @property name Name of the Feature.
 * @property description (Optional) Description of the Feature.
 * @property background (Optional) [BackgroundX] run before every scenario.
 * @property scenarios List of [ScenarioX].
 */
data class FeatureX(
    val name: String,
    val description: String?,
    val background: BackgroundX?,
    val scenarios: List<ScenarioX>,
    var meta: FeatureMeta
) {

    /**
     * Runs the background before each scenario; a failing step leaves the feature.
     */
    suspend operator fun invoke(hooks: Hooks, scope: CoroutineScope) {
        for (scenario in scenarios) {
            background?.invoke(hooks)
            scenario(hooks, scope)
        }
    }
}
