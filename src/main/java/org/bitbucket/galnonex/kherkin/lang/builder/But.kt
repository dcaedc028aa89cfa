package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * "But" {@link StepType}
 *
 * Used to convey a consequence of previous condition and action as a Behaviour Driven Development (BDD).
 */
object But : StepType("But")
