/*
 * Tracks a citizenship-closed event each time a ViewPager2 page is selected, whatever the
 * position.
 */
package bravivan.ui

import androidx.viewpager2.widget.ViewPager2
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class PageChangeListener(private val activity: RiskAndSafetyActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.analytics.track(TimelineEvent.CitizenshipEvent.CitizenshipClosedEvent)
    }
}
