/*
 * Runs features through flow, checking the order of serial and parallel blocks, the metas
 * runSubFlows returns, how failures and heavy parallel loads are kept, and that hooks wrap every
 * step. Each feature has one step that appends its name to ran.
 */
package org.bitbucket.galnonex.kherkin

import java.util.Collections
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.bitbucket.galnonex.kherkin.lang.builder.Feature
import org.bitbucket.galnonex.kherkin.lang.builder.Given
import org.bitbucket.galnonex.kherkin.lang.builder.When
import org.bitbucket.galnonex.kherkin.lang.construct.GlobalHooks
import org.bitbucket.galnonex.kherkin.lang.construct.Hooks
import org.bitbucket.galnonex.kherkin.lang.execution.builder.flow

class FlowTest {
    /**
     * Synchronized because features in a parallel block may append at the same time.
     */
    private val ran = Collections.synchronizedList(mutableListOf<String>())

    private fun feature(name: String, action: suspend () -> Unit = {}) = Feature(name) {
        Scenario("s") { steps { Given(name) { ran += name; action() } } }
    }

    @Test
    fun `serial runs one feature after another, parallel all at once, nested blocks too`() = runBlocking {
        // Feature 3 waits on this gate and only feature 4 completes it, so 3 can finish only if
        // both run at once; the 5000 ms timeout fails the test rather than hanging.
        val gate = CompletableDeferred<Unit>()
        val metas = flow {
            serial { +feature("1"); +feature("2") }
            parallel { -feature("3") { withTimeout(5000) { gate.await() } }; -feature("4") { gate.complete(Unit) }; serial { +feature("5") } }
        }.runSubFlows()
        assertEquals(listOf("1", "2"), ran.take(2))
        assertEquals("5", ran.last())
        assertEquals(listOf("1", "2"), metas.take(2).map { it.name })
        assertEquals(setOf("3", "4"), metas.subList(2, 4).map { it.name }.toSet())
        assertEquals("5", metas.last().name)
    }

    @Test
    fun `serial and parallel keep a failed feature's meta, and parallel loses none`() = runBlocking {
        val metas = flow {
            serial { +feature("a") { error("boom") } }
            parallel { -feature("b") { error("boom") }; -feature("c") }
        }.runSubFlows()
        // A failed feature still yields a meta; the parallel ones are sorted by name, so b,
        // failed, comes before c, passed.
        assertEquals(listOf("a", "failed", "passed"), listOf(metas[0].name) + metas.drop(1).sortedBy { it.name }.map { "${it.elements!![0].steps!![0].result!!.status}" })
        val many = (1..2000).map { feature("$it") }
        // The same 2000 features run twenty times, and every run must return exactly 2000 metas.
        repeat(20) { assertEquals(2000, flow { parallel { many.forEach { -it } } }.runSubFlows().size) }
    }

    @Test
    fun `flow hooks and global hooks run around every step, background included`() = runBlocking {
        // GlobalHooks is one shared object, so this hook is removed in the finally block to keep
        // it out of other tests.
        GlobalHooks.before.add { step -> ran += "global " + step.name }
        try {
            val hooks = Hooks(before = mutableListOf({ step -> ran += "before " + step.name }),
                    after = mutableListOf({ step -> ran += "after ${step.name} ${step.meta.result?.status}" }))
            flow(hooks) {
                serial { +Feature("f") { Background { steps { Given("bg") {} } }; Scenario("s") { steps { When("step") {} } } } }
            }.runSubFlows()
            // Global hooks come before the flow's hooks, the background step is wrapped too, and
            // after sees the result already set.
            assertEquals(listOf("global bg", "before bg", "after bg passed", "global step", "before step", "after step passed"), ran)
        } finally {
            GlobalHooks.before.clear()
        }
    }
}
