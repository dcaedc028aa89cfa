/*
 * Holds a result's duration, status and error message, each optional.
 */
package org.bitbucket.galnonex.kherkin.lang.meta

data class ResultMeta(
        var duration: Long? = null,
        var status: StatusMeta? = null,
        var error_message: String? = null)
