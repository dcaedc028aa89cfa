package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * Singleton object implementing [StepType]
 *
 * Example usage:
 *
 *```
 * Scenario("a simple scenario") {
 *      Background("some background") {
 *          Given("some given") {}
 *          When("some when") {}
 *          Given("some given 2") {
 *              *Any other action*
 *          }
 *      }.meta(Meta(tags = setOf("someTag")))
 *      Scenario("a sub scenario") {
 *          Given("some given") { /*  action */
 *          }
 *          When("some when") { /*  action */
 *          }
 *      }.meta(Meta(tags = setOf("someTag")))
 * }.meta(Meta())
 *```
 */
object When : StepType("When")
