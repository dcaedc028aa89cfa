@file:JvmName("FeatureKt")

package org.bitbucket.galnonex.kherkin.lang.builder

import org.bitbucket.galnonex.kherkin.lang.construct.FeatureX

/**
 * This only builds the feature; nothing runs until it is invoked or added to a flow.
 */
fun Feature(name: String, setup: FeatureBuilder.() -> Unit): FeatureX {
    return FeatureBuilder(name).apply(setup).build()
}
