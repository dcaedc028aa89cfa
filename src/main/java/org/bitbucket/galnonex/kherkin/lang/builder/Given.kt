package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * "Given" {@link StepType}
 *
 * Used to set up the context of a scenario, e.g. Given("a user") {}.
 */
object Given : StepType("Given")
