/*
 * One click listener class serves two owners, and the public constructor used picks which: type 0
 * for the summary card fragment, type 1 for the itinerary adapter. The private constructor stores
 * owner and payload untyped, and onClick casts them back for each type.
 */
package app.summary

import android.view.View
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioAdapter
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioAdapter.ItineraryViewHolder
import summary.SummaryItem

class IndexButtonClickListener private constructor(val type: Int, val owner: Any, val index: Int, val payload: Any) : View.OnClickListener {
  constructor(fragment: SuperSummariesCardFragment, index: Int, cards: List<SummaryItem>) : this(0, fragment, index, cards)

  constructor(adapter: FenvoVioAdapter, holder: ItineraryViewHolder, index: Int) : this(1, adapter, index, holder)

  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val cardFragment: SuperSummariesCardFragment = this.owner as SuperSummariesCardFragment
        val index: Int = this.index
        val pager: List<SummaryItem> = this.payload as List<SummaryItem>
        // Moves the pager to the stored index with smooth scrolling; the view's tag, not the
        // index, chooses which card's category goes into analytics.
        cardFragment.binding.pager.setCurrentItem(index, true)
        val tag: Any? = v.tag
        // Without an Int tag the page still changes, but no event is logged.
        if (tag is Int) {
          cardFragment.getAnalyticsTracker().trackEvent(TimelineEvent.CategoryEvent.CategoryLoaded("${pager.get(tag).getAnalyticsCategory()} index button"))
        }
      }
    else ->  {
        // Any type other than 0 takes this branch and passes the stored holder and index to
        // toggleItem.
        val itineraryAdapter: FenvoVioAdapter = this.owner as FenvoVioAdapter
        itineraryAdapter.toggleItem(this.payload as ItineraryViewHolder, this.index)
      }
    }
  }
}
