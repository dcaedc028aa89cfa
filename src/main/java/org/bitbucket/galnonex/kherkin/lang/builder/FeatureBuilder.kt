package org.bitbucket.galnonex.kherkin.lang.builder

import org.bitbucket.galnonex.kherkin.lang.construct.BackgroundX
import org.bitbucket.galnonex.kherkin.lang.construct.FeatureX
import org.bitbucket.galnonex.kherkin.lang.construct.ScenarioX
import org.bitbucket.galnonex.kherkin.lang.meta.FeatureMeta

/**
 * Feature
 *
 *```
 * Feature("accounts") {
 *      Background { steps { Given("a user") {} } }
 *      Scenario("login") { steps { When("logging in") {} } }
 *      Scenario("outline", examples from csv("/sample.csv")) { steps { Then("a row") { example["foo"] } } }
 * }
 *```
 */
@KherkinDsl
class FeatureBuilder(val name: String) {
    private var background: BackgroundX? = null
    private val scenarios: MutableList<ScenarioX> = mutableListOf()
    var description: String? = null

    fun Background(setup: BackgroundBuilder.() -> Unit) {
        background = BackgroundBuilder().apply(setup).build()
    }

    fun Scenario(name: String, setup: SimpleScenarioBuilder.() -> Unit) {
        val builder = SimpleScenarioBuilder(Throwable().stackTrace[1])
        builder.name = name
        scenarios.add(builder.apply(setup).build())
    }

    /**
     * One scenario per example row, each of them built by setup.
     */
    fun Scenario(name: String, examples: List<Map<String, Any?>>, setup: ExampleScenarioBuilder.() -> Unit) {
        val callSite = Throwable().stackTrace[1]
        for (example in examples) {
            val builder = ExampleScenarioBuilder(example, callSite)
            builder.name = name
            scenarios.add(builder.apply(setup).build())
        }
    }

    /**
     * The meta's elements hold the background's meta, if any, then each scenario's meta.
     */
    fun build() = FeatureX(
            name = name,
            description = description,
            background = background,
            scenarios = scenarios,
            meta = FeatureMeta(
                    name = name,
                    description = description ?: "",
                    keyword = "feature",
                    elements = listOfNotNull(background?.meta) + scenarios.map(ScenarioX::meta)
            )
    )
}
