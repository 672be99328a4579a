package app.summary

import android.view.View
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import summary.SummaryItem

/**
 * The summaries-index branch (kind 0) of the R8-merged app.summary.MultiClickListener, the only
 * one SuperSummariesCardFragment uses: an index entry whose tag is its card's position pages to
 * that card and reports the card's category as selected (TimelineEvent has no separate index-entry
 * event). The merged class's other branches belong to the menu, the suggestion card and the
 * toggle button, which now handle their own taps.
 */
class SummaryIndexClickListener(
    @Suppress("unused") private val kind: Int,
    private val cardFragment: SuperSummariesCardFragment,
    private val cards: List<SummaryItem>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag: Any? = v.tag
        // Only Int tags act. The tag is both the pager page and the index into cards.
        if (tag is Int) {
            cardFragment.binding.pager.setCurrentItem(tag, true)
            val card = cards[tag]
            cardFragment.getAnalyticsTracker().trackEvent(TimelineEvent.CategoryEvent.Selected(card.getAnalyticsCategory()))
        }
    }
}
