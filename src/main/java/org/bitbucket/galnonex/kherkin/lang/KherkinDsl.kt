package org.bitbucket.galnonex.kherkin.lang

/**
 * Annotates DSL classes.
 */
@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class KherkinDsl
