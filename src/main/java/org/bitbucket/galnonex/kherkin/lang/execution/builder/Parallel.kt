package org.bitbucket.galnonex.kherkin.lang.execution.builder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.bitbucket.galnonex.kherkin.lang.construct.Hooks
import org.bitbucket.galnonex.kherkin.lang.meta.FeatureMeta

class Parallel(hooks: Hooks) : Process(hooks) {

    /**
     * All features start at once, so metadata lands in completion order, not declaration order.
     */
    override suspend fun invoke(metaList: MutableList<FeatureMeta>) {
        val jobList = mutableListOf<Job>()
        for (featureX in this.featureXs) {
            // As in Serial, a failing feature still adds its meta, which records the failure;
            // the features finish on several threads, so the adds are synchronized.
            val newJob = GlobalScope.launch {
                try {
                    featureX.invoke(hooks, this)
                } finally {
                    synchronized(metaList) { metaList.add(featureX.meta) }
                }
            }
            jobList.add(newJob)
        }
        jobList.joinAll()
    }
}
