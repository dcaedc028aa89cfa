/*
 * Describes a scenario: id, tags, steps, before and after states and embeddings, with every
 * property defaulting to null so an empty instance can be filled later.
 */
package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * The overridden properties are the ones declared by ElementMetaI.
 */
data class ScenarioMeta(var id: String? = null,
        var tags: Set<TagMeta>? = null,
        override var description: String? = null,
        override var name: String? = null,
        override var keyword: String? = null,
        override var type: String? = null,
        override var line: Int? = null,
        override var steps: List<StepMeta>? = null,
        var before: StateMeta?= null,
        var after: StateMeta?= null,
        var embeddings: List<EmbeddingMeta>?= null): ElementMetaI
