/*
 * Reacts when a summary card page is selected. It stores the selected position on the fragment's
 * presenter as pendingCount and logs a Selected analytics event with that card's category.
 */
package app.summary

import androidx.viewpager.widget.ViewPager
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import app.timeline4.TimelineEvent
import app.draririx.GarveNexPresenter
import summary.SummaryItem

class CardPageChangeListener(val owner: SuperSummariesCardFragment, val cards: List<SummaryItem>) : ViewPager.SimpleOnPageChangeListener() {
  override fun onPageSelected(position: Int) {
    val cardFragment: SuperSummariesCardFragment = this.owner
    (cardFragment.getPresenter() as GarveNexPresenter).pendingCount = position
    // The position indexes cards directly, so the list has to line up with the pager's pages.
    cardFragment.getAnalyticsTracker().trackEvent(TimelineEvent.CategoryEvent.Selected(cards.get(position).getAnalyticsCategory()))
  }
}
