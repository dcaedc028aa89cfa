package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * Simple Scenario or Selective Scenario
 *
 *```
 * Scenario("simple") {
 *      steps {
 *          Given("a basic scenario") {/* action */}
 *      }
 * }
 *```
 * @param callSite [StackTraceElement]
 */
@KherkinDsl
class SimpleScenarioBuilder(callSite: StackTraceElement) : AbstractScenarioBuilder(callSite) {

    /**
     * Steps reach the scenario only after setup finishes, so a throwing setup adds none.
     */
    inline fun steps(setup: SimpleStepBuilder.() -> Unit) {
        val builder = SimpleStepBuilder()
        builder.setup()
        addSteps(builder.build())
    }
}
