/*
 * Callback that sends the presenter back to its filter screen and records a RouteListClosed event
 * with the fragment's tracker.
 */
package app.priretro.nav

import app.priretro.PrireTroPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class ClearLocationsLambda(
    val fragment: PrireTroFragment,
) : () -> Unit {
    override fun invoke() {
        (fragment.getTransportPresenter() as PrireTroPresenter).showFilterFragment()
        fragment.getEventTracker().track(TimelineEvent.Reply.RouteListClosed)
    }
}
