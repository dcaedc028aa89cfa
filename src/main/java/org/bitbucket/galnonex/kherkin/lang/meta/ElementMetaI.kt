package org.bitbucket.galnonex.kherkin.lang.meta

/**
 * What a feature's elements (backgrounds and scenarios) share in the report.
 */
interface ElementMetaI {
    var description: String?
    var name: String?
    var keyword: String?
    var type: String?
    var line: Int?
    var steps: List<StepMeta>?
}
