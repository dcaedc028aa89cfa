/*
 * Scenario builder bound to one example row; each steps block builds its steps with an
 * ExampleStepBuilder given the current row, then adds them.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

@KherkinDsl
class ExampleScenarioBuilder(
        var example: Map<String, Any?>,
        callSite: StackTraceElement) : AbstractScenarioBuilder(callSite) {

    fun steps(setup: ExampleStepBuilder.() -> Unit) {
        val builder = ExampleStepBuilder(example)
        setup.invoke(builder)
        addSteps(builder.build())
    }
}
