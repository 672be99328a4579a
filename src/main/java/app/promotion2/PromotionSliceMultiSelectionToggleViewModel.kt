/*
 * Toggle slice made of pages; each page has an icon, a title, a selection flag and its own nested
 * slices, plus an optional id and analytics events.
 */
package app.promotion2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.timeline4.TimelineEvent
import java.io.Serializable

data class PromotionSliceMultiSelectionToggleViewModel(
    val pages: List<Page>
) : PromotionSliceModel {
    override val type: SliceType = SliceType.MultiSelectionToggle

    /**
     * isSelected is mutable and part of equals and hashCode, so toggling it changes how the Page
     * compares.
     */
    data class Page(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        var isSelected: Boolean,
        val elements: List<PromotionSliceModel>,
        val optionalId: Serializable? = null,
        val analyticsViewEvent: TimelineEvent? = null,
        val analyticsTapEvent: TimelineEvent? = null
    )
}
