package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * Result stays null until the step has run.
 */
data class StepMeta(
        var keyword: String? = null,
        var name: String? = null,
        var result: ResultMeta? = null,
        var embeddings: List<EmbeddingMeta>? = null)
