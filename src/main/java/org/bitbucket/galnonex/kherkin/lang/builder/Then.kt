/*
 * Singleton Then keyword, usable as receiver of IterationBuilder's infix the.
 */
package org.bitbucket.galnonex.kherkin.lang.builder

object Then : StepType("Then")
