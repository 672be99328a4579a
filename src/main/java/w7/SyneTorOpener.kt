/*
 * Function object used as a view click handler: it tracks the click, then launches the SyneTor
 * screen through launchActivity; the clicked view is not used.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import android.content.Intent
import android.view.View
import app.extensions.launchActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity

class SyneTorOpener(
  @JvmField val activity: HotelDetailActivity
) : (View) -> (Unit) {
  override fun invoke(view: View) {
    activity.tracker.track(HotelAnalyticsEvents.HotelDetail.SyneTorClicked)
    val intent = Intent().setClass(activity, SyneTorActivity::class.java)
    launchActivity(activity, intent)
  }
}
