/*
 * Open step keyword carrying its display name; When and Then extend it.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

open class StepType(val name: String)
