/*
 * Opens the in-app web screen for any URI that a custom tab falls back on, passing no title.
 */
package com.ixsatix.travel.mobileui.web

import android.net.Uri
import app.customtabs.CustomTabsManager

class CustomTabUriListener(val activity: CustomTabDeepLinkActivity) : CustomTabsManager.FallbackCallback {
    override fun onFallback(uri: Uri) {
        WebActivity.IntentLauncher.launch(activity, uri.toString(), null)
    }
}
