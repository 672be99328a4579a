package w7

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsManager
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity

/**
 * The hotel website button (R8 had merged it into a shared click class): opens the hotel's
 * website in a custom tab, or in the app's web screen when no custom-tab browser is installed.
 */
class HotelWebsiteClickListener(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val website: String
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val intent = CustomTabsIntent.Builder(activity.customTabsHelper.getSession()).build()
    CustomTabsManager.openCustomTab(activity, intent, Uri.parse(website), CylafenWebLinkOpener(activity, website))
  }
}
