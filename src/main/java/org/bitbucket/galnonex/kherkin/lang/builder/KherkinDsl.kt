/*
 * Scope marker for the DSL builders, blocking implicit calls to outer receivers.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

@DslMarker
annotation class KherkinDsl
