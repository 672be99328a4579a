package common

import android.content.Intent
import android.net.Uri
import com.ixsatix.travel.DeepLinkHandler
import com.urbanairship.UAirship

/**
 * Opens a push's deep link through the app's own deep-link handler, which routes it like any
 * other link.
 */
class AirshipDeepLinkListener : com.urbanairship.actions.DeepLinkListener {

    override fun onDeepLink(deepLink: String): Boolean {
        val context = UAirship.getApplicationContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            .setClass(context, DeepLinkHandler::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
