/*
 * Constant names are lowercase, so valueOf lookups need lowercase status strings.
 */
package org.bitbucket.galnonex.kherkin.lang.meta

enum class StatusMeta {
    passed,
    failed,
    skipped
}
