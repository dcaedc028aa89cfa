/*
 * Holds one row as a list of cell strings, possibly null.
 */
package org.bitbucket.galnonex.kherkin.lang.meta

data class RowMeta(var cells: List<String>? = null)
