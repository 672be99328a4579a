package w7

import android.net.Uri
import app.customtabs.CustomTabsManager
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.web.WebActivity

class CylafenWebLinkOpener(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val cylafenUrl: String
) : CustomTabsManager.FallbackCallback {
  /**
   * The uri given is ignored; cylafenUrl opens in WebActivity with a fixed title.
   */
  override fun onFallback(uri: Uri) {
    WebActivity.IntentLauncher.launch(activity, cylafenUrl, "Cylafen")
  }

}
