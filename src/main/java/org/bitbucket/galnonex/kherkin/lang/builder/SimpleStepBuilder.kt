package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * Simple Step or Selective Step
 *
 *```
 * Scenario("simple") {
 *     steps {
 *          Given("a basic scenario") {/* action */}
 *     }
 * }
 *```
 */
@KherkinDsl
class SimpleStepBuilder : AbstractStepBuilder()
