package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * Report entry of a background; it comes first in its feature's elements.
 */
data class BackgroundMeta(
        override var description: String? = null,
        override var name: String? = null,
        override var keyword: String? = null,
        override var type: String? = null,
        override var line: Int? = null,
        override var steps: List<StepMeta>? = null): ElementMetaI
