/*
 * Runs the features strictly in order: each is launched in GlobalScope and joined before its meta
 * is appended and the next one starts.
 */
package org.bitbucket.galnonex.kherkin.lang.execution.builder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.bitbucket.galnonex.kherkin.lang.construct.Hooks
import org.bitbucket.galnonex.kherkin.lang.meta.FeatureMeta

class Serial(hooks: Hooks) : Process(hooks) {

    override suspend fun invoke(metaList: MutableList<FeatureMeta>) {
        for (featureX in this.featureXs) {
            val job = GlobalScope.launch {
                featureX.invoke(hooks, this)
            }
            job.join()
            // join does not rethrow the job's failure, so a failed feature still adds its meta.
            metaList.add(featureX.meta)
        }
    }
}
