/*
 * Sends one analytics event through the flight detail activity's tracker whenever a pager page is
 * selected.
 */
package app.flightdetail

import androidx.viewpager.widget.ViewPager
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class FlightPageChangeListener(private val activity: FlightDetailActivity) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * The position is ignored, so each selection logs the same event.
     */
    override fun onPageSelected(position: Int) {
        // Reports every page change in the flight details pager
        activity.getAnalyticsTracker().trackEvent(TimelineEvent.CollapseEvent.Unlike)
    }
}
