/*
 * On click, opens the uri in a custom tab that uses the helper's session. If CustomTabsManager
 * falls back, WebsiteCustomTabCallback opens the in-app WebActivity with the website and
 * contactName. A "website" action with contactName is then reported to the card's listener.
 */
package app.contact2

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsManager
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView

class WebsiteClickListener(private val cardView: ContactCardView, private val customTabHelper: CustomTabsManager, private val uri: Uri?, private val contactName: String, private val website: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        val customTabsIntent = CustomTabsIntent.Builder(customTabHelper.getSession()).build()
        // The uri must be non-null at click time; the !! throws a NullPointerException otherwise.
        CustomTabsManager.openCustomTab(cardView.context, customTabsIntent, uri!!,
            WebsiteCustomTabCallback(cardView, website, contactName))
        cardView.listener?.onCallClicked("website", contactName)
    }
}
