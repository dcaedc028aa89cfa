package org.bitbucket.galnonex.kherkin.lang.construct

/**
 * Actions run before and after every step.
 * @property before Run before each step's action, in list order.
 * @property after Run after each step's action, in list order, whether it passed or failed.
 */
open class Hooks(
    val before: MutableList<suspend (StepX) -> Unit> = mutableListOf(),
    val after: MutableList<suspend (StepX) -> Unit> = mutableListOf()
) {

    /**
     * A new [Hooks] holding this one's hooks, then the other's; neither is changed.
     */
    operator fun plus(other: Hooks) = Hooks(
        (before + other.before).toMutableList(),
        (after + other.after).toMutableList()
    )
}
