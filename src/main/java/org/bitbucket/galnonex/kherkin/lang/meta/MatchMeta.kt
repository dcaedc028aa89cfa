/*
 * Mutable data holder for one nullable location string, null by default.
 */
package org.bitbucket.galnonex.kherkin.lang.meta

data class MatchMeta(var location: String? = null)
