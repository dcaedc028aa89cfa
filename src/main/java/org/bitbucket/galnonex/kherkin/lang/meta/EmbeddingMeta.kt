package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * Data holds the attachment as Base64 text.
 */
data class EmbeddingMeta(
        var mime_type: String? = null,
        var data: String? = null)
