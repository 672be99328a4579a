package com.ixsatix.travel.mobileui.views

import com.emburse.allianz.travel.R

/**
 * The attribute arrays of the custom views (values/attrs_p11.xml), under the short names the
 * views read them by.
 */
object ViewStyleables {
    /** LockableScrollView: 0 scrollable. */
    @JvmField val e: IntArray = R.styleable.LockableScrollView

    /** NotifierBar: 0 background colour, 1 state, 2 text, 3 text colour. */
    @JvmField val k: IntArray = R.styleable.NotifierBar

    /** RoadmapImageButton: see attrs_p11.xml for the 15 indices. */
    @JvmField val n: IntArray = R.styleable.RoadmapImageButton

    /** RoadmapTextBlock: see attrs_p11.xml for the 12 indices. */
    @JvmField val q: IntArray = R.styleable.RoadmapTextBlock

    @JvmField val r: IntArray = R.styleable.SegmentedMenu
}
