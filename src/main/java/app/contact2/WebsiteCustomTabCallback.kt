/*
 * Fallback passed to CustomTabsManager.openCustomTab: onFallback launches WebActivity with the
 * stored website and contactName and ignores the uri it is given.
 */
package app.contact2

import android.net.Uri
import app.customtabs.CustomTabsManager
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView
import com.ixsatix.travel.mobileui.web.WebActivity

class WebsiteCustomTabCallback(private val cardView: ContactCardView, private val website: String, private val contactName: String) : CustomTabsManager.FallbackCallback {
    override fun onFallback(uri: Uri) {
        WebActivity.IntentLauncher.launch(cardView.context, website, contactName)
    }
}
