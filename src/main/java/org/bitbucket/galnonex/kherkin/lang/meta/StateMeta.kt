/*
 * Bundles output lines, a result and a match for scenario before/after states.
 */
package org.bitbucket.galnonex.kherkin.lang.meta

data class StateMeta(
        var output: List<String>? = null,
        var result: ResultMeta? = null,
        var match: MatchMeta? = null)
