package org.bitbucket.galnonex.kherkin.lang.construct

import mu.KotlinLogging
import org.bitbucket.galnonex.kherkin.lang.meta.BackgroundMeta

private val logger = KotlinLogging.logger {}


/**
 * Background of a Scenario or Feature.
 * @property name (Optional) Name of the Background.
 * @property description (Optional) Description of the Background.
 * @property steps List of [StepX].
 */
data class BackgroundX(
    val name: String?,
    val description: String?,
    val steps: List<StepX>,
    var meta: BackgroundMeta
) {

    /**
     * Invokes the execution of a [BackgroundX].
     */
    suspend operator fun invoke(
        hooks: Hooks = Hooks(),
    ) {
        // Global hooks are joined with the hooks passed in, so every step here sees both.
        val allHooks = GlobalHooks + hooks
        logger.debug { "-- Background: ${name ?: "unnamed"}: ${description ?: "no description"}" }
        // Steps run one by one in list order; a throwing step stops the rest.
        for (step in steps) {
            step(allHooks, null)
        }
    }
}
