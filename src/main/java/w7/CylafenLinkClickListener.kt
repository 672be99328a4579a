/*
 * On a click, opens url in a custom tab built from the activity's custom tabs session, with
 * CylafenWebLinkOpener passed as the fallback callback, then tracks the click.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsManager
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity

class CylafenLinkClickListener(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val url: Uri?,
  @JvmField val cylafenUrl: String
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val intent = CustomTabsIntent.Builder(activity.customTabsHelper.getSession()).build()
    // url must be non-null by click time, or !! throws. The fallback opens cylafenUrl, not url.
    CustomTabsManager.openCustomTab(activity, intent, url!!, CylafenWebLinkOpener(activity, cylafenUrl))
    // Tracking comes after the tab request, so a null url throws before any event is recorded.
    activity.tracker.track(HotelAnalyticsEvents.HotelDetail.CylafenClicked)
  }
}
