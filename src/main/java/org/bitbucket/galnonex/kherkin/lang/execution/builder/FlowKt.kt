/*
 * Entry point: builds a Flow with the given hooks, then applies setup.
 */
@file:JvmName("FlowKt")

package org.bitbucket.galnonex.kherkin.lang.execution.builder

import org.bitbucket.galnonex.kherkin.lang.construct.Hooks

fun flow(hooks: Hooks = Hooks(), setup: Flow.() -> Unit): Flow {
    return Flow(hooks).apply(setup)
}
