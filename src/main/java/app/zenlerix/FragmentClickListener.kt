/*
 * Handles clicks for two kinds of fragment. For ZenleRixFragment it sends a replan analytics event
 * and passes the fragment's timelineItemId argument to its presenter. In every other case it opens
 * the punch-out URL of the current card in WebActivity.
 */
package app.zenlerix

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import com.ixsatix.travel.mobileui.web.WebActivity
import app.draririx.GarveNexPresenter
import app.timeline4.TimelineEvent

/**
 * Type 0 expects a ZenleRixFragment. Any other value expects a SuperSummariesCardFragment
 * with a non-null GarveNexPresenter; otherwise the click throws.
 */
class FragmentClickListener(private val session: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val zenleRixFragment = session as ZenleRixFragment
                zenleRixFragment.analyticsGateway.onResultReceived(
                        TimelineEvent.AnalyticsEvent("Replan Transport Option", "Tapped", "From Transport options details"))
                zenleRixFragment.arguments?.getString("timelineItemId")
                zenleRixFragment.presenter?.showTimelineItemId(zenleRixFragment.arguments?.getString("timelineItemId"))
            }
            else -> {
                val superSummariesCardFragment = session as SuperSummariesCardFragment
                // The current card is the one at the presenter's pendingCount index, so that index
                // must lie within cards or the list access throws.
                val presenter = superSummariesCardFragment.getPresenter() as GarveNexPresenter?
                val url = presenter!!.cards[presenter.pendingCount].punchOutUrl
                // A card with no punch-out URL makes the click do nothing.
                if (url != null) {
                    // Navigation and the intent use the presenter's view, cast to
                    // SuperSummariesCardFragment, and not session itself.
                    val fragment = presenter.view as SuperSummariesCardFragment
                    fragment.navigationListener.onResultReceived(TimelineEvent.CategoryEvent.Expanded)
                    val openIntent = Intent(fragment.context, WebActivity::class.java)
                    openIntent.putExtra("url", url)
                    openIntent.putExtra("label", fragment.context?.getString(R.string.GarveNex))
                    // Request code 5 marks this WebActivity launch when the result comes back to
                    // the fragment's onActivityResult.
                    fragment.startActivityForResult(openIntent, 5)
                }
            }
        }
    }
}
