/*
 * Opens a link in a Custom Tab built on the activity helper's session, with WebLinkCallback as the
 * fallback, then logs a tracking event.
 */
package app.flightdetail

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import app.customtabs.CustomTabsManager
import app.timeline4.TimelineEvent

class CustomTabLinkClickListener(
    val activity: FlightDetailActivity,
    val uri: Uri?,
    val cylafenUrl: String
) : View.OnClickListener {
  override fun onClick(view: View) {
    val manager = activity.customTabActivityHelper
    CustomTabsManager.CustomTabsLauncher.openCustomTab(
        context = activity,
        customTabUi = CustomTabsIntent.Builder(manager.getSession()).build(),
        uri = uri ?: Uri.parse(cylafenUrl),
        fallbackCallback = WebLinkCallback(activity, cylafenUrl)
    )
    // Print is tracked after openCustomTab returns, whichever way the link was opened.
    activity.tracker.track(TimelineEvent.CollapseEvent.Print)
  }
}
