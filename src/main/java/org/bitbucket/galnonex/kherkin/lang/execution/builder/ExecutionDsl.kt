/*
 * Scope marker keeping nested builder lambdas from implicitly using outer receivers.
 */
package org.bitbucket.galnonex.kherkin.lang.execution.builder

@DslMarker
annotation class ExecutionDsl
