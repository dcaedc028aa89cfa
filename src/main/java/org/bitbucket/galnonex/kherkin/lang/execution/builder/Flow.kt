/*
 * Builds a tree of processes: parallel and serial each create a Process sharing these hooks,
 * configure it with its lambda and append it. runSubFlows walks the tree depth-first and collects
 * feature metas in run order.
 */
package org.bitbucket.galnonex.kherkin.lang.execution.builder

import org.bitbucket.galnonex.kherkin.lang.construct.Hooks
import org.bitbucket.galnonex.kherkin.lang.meta.FeatureMeta

@ExecutionDsl
open class Flow(val hooks: Hooks = Hooks()) {
    val processes: MutableList<Process> = mutableListOf()

    fun parallel(setup: Parallel.() -> Unit) {
        val parallel = Parallel(hooks).apply(setup)
        processes.add(parallel)
    }

    fun serial(setup: Serial.() -> Unit) {
        val serial = Serial(hooks).apply(setup)
        processes.add(serial)
    }

    suspend fun runSubFlows(): List<FeatureMeta> {
        val metaList = mutableListOf<FeatureMeta>()
        for (process in this.processes) {
            // A process runs its own features before any of its nested processes start.
            process.invoke(metaList)
            metaList.addAll(process.runSubFlows())
        }
        return metaList
    }
}
