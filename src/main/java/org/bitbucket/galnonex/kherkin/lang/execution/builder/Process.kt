/*
 * A Flow that also holds features. Inside its builder lambda, both +feature and -feature append to
 * featureXs. The subclass's invoke runs those features and adds their metas to the shared list.
 */
package org.bitbucket.galnonex.kherkin.lang.execution.builder

import org.bitbucket.galnonex.kherkin.lang.construct.FeatureX
import org.bitbucket.galnonex.kherkin.lang.construct.Hooks
import org.bitbucket.galnonex.kherkin.lang.meta.FeatureMeta

abstract class Process(
    hooks: Hooks
) : Flow(hooks) {

    val featureXs: MutableList<FeatureX> = mutableListOf()

    abstract suspend operator fun invoke(metaList: MutableList<FeatureMeta>)

    operator fun FeatureX.unaryPlus() {
        this@Process.featureXs.add(this)
    }

    operator fun FeatureX.unaryMinus() {
        this@Process.featureXs.add(this)
    }
}
