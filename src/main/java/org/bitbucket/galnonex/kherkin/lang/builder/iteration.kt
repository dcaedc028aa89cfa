package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * Object to enable writing `"someVar" from iteration`
 */
object iteration
