package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * Mutable data holder with one nullable name, null unless set.
 */
data class TagMeta(var name: String? = null)
