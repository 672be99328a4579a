/*
 * Supplies a custom tabs fallback that launches the in-app web screen from the flight detail
 * activity.
 */
package app.flightdetail

import android.net.Uri
import app.customtabs.CustomTabsManager
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.web.WebActivity

// Opens the link in WebActivity instead
class WebLinkCallback(private val activity: FlightDetailActivity, private val link: String) : CustomTabsManager.FallbackCallback {
    /**
     * The uri argument is not used; the link stored at construction is the one opened.
     */
    override fun onFallback(uri: Uri) {
        WebActivity.IntentLauncher.launch(activity, link, "Cylafen")
    }
}
