package org.bitbucket.galnonex.kherkin.lang.construct

/**
 * Hooks that every background and scenario step runs, beside the hooks handed to the run.
 */
object GlobalHooks : Hooks()
