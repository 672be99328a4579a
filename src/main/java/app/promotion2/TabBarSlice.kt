/*
 * Models a tab bar slice from a tint color, a list of tab pages and a selectedPage integer. Each
 * page carries a title, its own nested slice models, and optional timeline events for viewing it
 * and tapping it.
 */
package app.promotion2

import androidx.annotation.ColorInt
import app.timeline4.TimelineEvent

data class TabBarSlice(
    @ColorInt val tintColor: Int,
    val pages: List<TabPage>,
    val selectedPage: Int
) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.TabBar

    override fun toString(): String =
        "PromotionSliceTabBarViewModel(tintColor=$tintColor, pages=$pages, selectedPage=$selectedPage)"

    data class TabPage(
        val title: String,
        val elements: List<PromotionSliceModel>,
        val analyticsViewEvent: TimelineEvent?,
        val analyticsTapEvent: TimelineEvent?
    ) {
        override fun toString(): String =
            "Page(title=$title, elements=$elements, analyticsViewEvent=$analyticsViewEvent, analyticsTapEvent=$analyticsTapEvent)"
    }
}
