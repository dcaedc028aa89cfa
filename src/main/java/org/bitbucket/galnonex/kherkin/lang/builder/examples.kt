package org.bitbucket.galnonex.kherkin.lang.builder

/**
 * Object to enable writing `examples from ["foo","bar","baz"]`
 */
object examples
