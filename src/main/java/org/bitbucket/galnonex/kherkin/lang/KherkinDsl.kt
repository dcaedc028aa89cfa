package org.bitbucket.galnonex.kherkin.lang

import kotlin.DslMarker
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotates DSL classes.
 */
@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class KherkinDsl
