package org.bitbucket.galnonex.kherkin.lang.construct

import kotlinx.coroutines.CoroutineScope
import org.bitbucket.galnonex.kherkin.lang.builder.StepType
import org.bitbucket.galnonex.kherkin.lang.meta.ResultMeta
import org.bitbucket.galnonex.kherkin.lang.meta.StatusMeta
import org.bitbucket.galnonex.kherkin.lang.meta.StepMeta

/**
 * A step of a Background or Scenario.
 * @property type Keyword of the step, e.g. Given.
 * @property name Name of the step.
 * @property example Row of the scenario outline this step belongs to.
 * @property onPremisesDatum Row of the iteration this step was added for.
 * @property action What the step does.
 */
data class StepX(
    val type: StepType,
    val name: String,
    val example: Map<String, Any?> = mapOf(),
    val onPremisesDatum: Map<String, Any?> = mapOf(),
    val action: suspend StepX.() -> Unit
) {
    // In the body, so every copy gets a meta of its own.
    val meta = StepMeta(keyword = type.name, name = name)

    /**
     * Runs the before hooks, the action and the after hooks, and records the action's result in
     * [meta]; a failing action is recorded with its message and rethrown.
     */
    suspend operator fun invoke(hooks: Hooks, scope: CoroutineScope?) {
        hooks.before.forEach { it(this) }
        val start = System.nanoTime()
        try {
            action()
            meta.result = ResultMeta(System.nanoTime() - start, StatusMeta.passed)
        } catch (e: Throwable) {
            meta.result = ResultMeta(System.nanoTime() - start, StatusMeta.failed, e.message)
            throw e
        } finally {
            hooks.after.forEach { it(this) }
        }
    }
}
