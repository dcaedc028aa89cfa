package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * Elements hold the background's meta, if any, then each scenario's meta.
 */
data class FeatureMeta(
        var name: String? = null,
        var description: String? = null,
        var keyword: String? = null,
        var elements: List<ElementMetaI>? = null)
