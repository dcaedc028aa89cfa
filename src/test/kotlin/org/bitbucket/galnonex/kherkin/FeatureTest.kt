/*
 * Builds small features through the DSL and checks both the meta they produce and what running
 * them does. Most tests call run, which invokes the feature inside runBlocking with an empty
 * Hooks, so only the steps' own actions and GlobalHooks take part. Steps append to local lists so
 * that order and row values can be compared after the run, and results are read back from each
 * step's meta.
 */
package org.bitbucket.galnonex.kherkin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.bitbucket.galnonex.kherkin.lang.builder.But
import org.bitbucket.galnonex.kherkin.lang.builder.Feature
import org.bitbucket.galnonex.kherkin.lang.builder.Given
import org.bitbucket.galnonex.kherkin.lang.builder.Then
import org.bitbucket.galnonex.kherkin.lang.builder.When
import org.bitbucket.galnonex.kherkin.lang.builder.createEmbedding
import org.bitbucket.galnonex.kherkin.lang.builder.csv
import org.bitbucket.galnonex.kherkin.lang.builder.examples
import org.bitbucket.galnonex.kherkin.lang.builder.from
import org.bitbucket.galnonex.kherkin.lang.construct.FeatureX
import org.bitbucket.galnonex.kherkin.lang.construct.Hooks
import org.bitbucket.galnonex.kherkin.lang.construct.StepX
import org.bitbucket.galnonex.kherkin.lang.meta.BackgroundMeta
import org.bitbucket.galnonex.kherkin.lang.meta.EmbeddingMeta
import org.bitbucket.galnonex.kherkin.lang.meta.ResultMeta
import org.bitbucket.galnonex.kherkin.lang.meta.ScenarioMeta
import org.bitbucket.galnonex.kherkin.lang.meta.StatusMeta

class FeatureTest {
    private fun run(feature: FeatureX) = runBlocking { feature(Hooks(), this) }

    @Test
    fun `a feature holds a scenario meta with its call line and a step meta per step`() {
        // Frame 0 is this test method, so here is this line; the Scenario call sits two lines
        // below, hence here + 2 is the expected meta line.
        val here = Throwable().stackTrace[0].lineNumber
        val feature = Feature("Accounts") {
            Scenario("login") {
                steps { Given("a user") {}; When("logging in") {}; Then("welcome") {}; But("no ads") {} }
            }
        }
        val scenario = feature.meta.elements!!.single() as ScenarioMeta
        assertEquals(listOf("login", "scenario", here + 2), listOf(scenario.name, scenario.keyword, scenario.line))
        assertEquals(listOf("Given a user", "When logging in", "Then welcome", "But no ads"),
                scenario.steps!!.map { "${it.keyword} ${it.name}" })
    }

    @Test
    fun `running records each result, and a failing step stops the rest and leaves the feature`() {
        val ran = mutableListOf<String>()
        val feature = Feature("f") {
            Scenario("s") {
                steps {
                    // Inside an action, name is the step's own name; the 2 ms sleep makes the
                    // duration at least 2_000_000 nanoseconds, checked below.
                    Given("slow") { ran += name; Thread.sleep(2) }
                    When("breaks") { error("boom") }
                    Then("never") { ran += name }
                }
            }
        }
        // error throws IllegalStateException, which the step records and rethrows through the
        // scenario and feature, so run itself fails.
        assertEquals("boom", assertFailsWith<IllegalStateException> { run(feature) }.message)
        assertEquals(listOf("slow"), ran)
        // The third step never ran, so its result is still null.
        val (slow, broken, never) = feature.scenarios.single().steps.map { it.meta.result }
        assertEquals(StatusMeta.passed, slow!!.status)
        assertTrue(slow.duration!! >= 2_000_000)
        // Duration is copied from the result itself because it varies from run to run; only status
        // and message are really compared.
        assertEquals(ResultMeta(broken!!.duration, StatusMeta.failed, "boom"), broken)
        assertNull(never)
    }

    @Test
    fun `background steps run before every scenario and come first in the meta`() {
        val ran = mutableListOf<String>()
        val feature = Feature("f") {
            // Two steps blocks in one background; the expected order shows a and b both running,
            // in call order, before each scenario.
            Background { name = "bg"; steps { Given("a") { ran += name } }; steps { Given("b") { ran += name } } }
            Scenario("one") { steps { When("1") { ran += name } } }
            Scenario("two") { steps { When("2") { ran += name } } }
        }
        run(feature)
        assertEquals("a b 1 a b 2", ran.joinToString(" "))
        assertEquals("bg", (feature.meta.elements!!.first() as BackgroundMeta).name)
    }

    @Test
    fun `csv keys trimmed values by the header and plus adds a row`() {
        // The plus binds before the infix from, so the gamma row is appended to the csv rows
        // before from takes the list.
        assertEquals(listOf(mapOf("name" to "alpha", "count" to "1"), mapOf("name" to "beta", "count" to "2"),
                mapOf("name" to "gamma")), examples from csv("/rows.csv") + mapOf("name" to "gamma"))
    }

    @Test
    fun `an outline gives a scenario per row and each step sees its row`() {
        val seen = mutableListOf<Any?>()
        val feature = Feature("f") {
            // Each csv row gets its own scenario whose step reads that row through example, giving
            // two elements in the meta.
            Scenario("outline", examples from csv("/rows.csv")) { steps { Given("row") { seen += example["name"] } } }
        }
        run(feature)
        assertEquals(listOf<Any?>("alpha", "beta"), seen)
        assertEquals(2, feature.meta.elements!!.size)
    }

    @Test
    fun `each adds a copy of the step per row, with its own datum and meta`() {
        val seen = mutableListOf<Any?>()
        // One step value, copied for each row, reads the row through onPremisesDatum.
        val step = StepX(When, "count") { seen += onPremisesDatum["count"] }
        val feature = Feature("f") {
            Scenario("s") { steps { examples from csv("/rows.csv") each { When the step } } }
        }
        run(feature)
        assertEquals(listOf<Any?>("1", "2"), seen)
        val (first, second) = feature.scenarios.single().steps
        // Copies must not share a meta, or the second run's result would overwrite the first.
        assertNotSame(first.meta, second.meta)
    }

    @Test
    fun `a step attaches a Base64 embedding`() {
        val feature = Feature("f") {
            Scenario("s") { steps { Then("shot") { meta.embeddings = listOf(createEmbedding("kherkin".toByteArray(), "text/plain")) } } }
        }
        run(feature)
        // The expected data is the Base64 text of the given bytes, with the mime type kept
        // unchanged.
        assertEquals(EmbeddingMeta("text/plain", "a2hlcmtpbg=="), feature.scenarios.single().steps.single().meta.embeddings!!.single())
    }
}
