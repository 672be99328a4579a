/*
 * Opens an installed app, its store page, or web content. openUrl looks up a punch-out entry for
 * the URL. If that entry has a package name, it goes to openPackageOrStore; otherwise it opens a
 * custom tab, which falls back to WebActivity. openWebOrPackage prefers the installed app and then
 * the in-app web view instead of the store. In every path, isPackageEnabled decides whether
 * launchPackage is tried.
 */
package app.icons

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsManager
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.web.WebActivity
import logging.Logger

object PackageUtil {

    /**
     * Returns false for a null context, a null or empty name, or a package that is not installed.
     * Otherwise it returns the application's enabled flag.
     */
    fun isPackageEnabled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false
        }
        val pm = context.packageManager
        return try {
            pm.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Does nothing when the package has no launch intent. If starting the activity fails, the
     * failure is logged and not rethrown.
     */
    fun launchPackage(ctx: Context, packageName: String) {
        val launch = ctx.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            try {
                ctx.startActivityNewTask(launch)
            } catch (e: ActivityNotFoundException) {
                Logger.log("PackageUtil.launch() ActivityNotFoundException: $e")
            }
        }
    }

    /**
     * A missing name does nothing. An enabled app is launched. Otherwise the market: link is tried
     * first, and only when no activity can handle it is the web store page opened; a failure there
     * propagates to the caller.
     */
    fun openPackageOrStore(ctx: Context, packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        if (isPackageEnabled(ctx, packageName)) {
            launchPackage(ctx, packageName)
        } else {
            try {
                val link = Uri.parse("market://details?id=$packageName")
                ctx.startActivityNewTask(Intent(Intent.ACTION_VIEW, link))
            } catch (e: ActivityNotFoundException) {
                val link = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                ctx.startActivityNewTask(Intent(Intent.ACTION_VIEW, link))
            }
        }
    }

    fun openUrl(ctx: Context, url: String) {
        val punchOut = PunchOutLoader.findPunchOutByUrl(ctx, url)
        val packageName = punchOut?.packageName
        if (packageName != null) {
            openPackageOrStore(ctx, packageName)
        } else {
            val uri = Uri.parse(url)
            // The builder is given no session, so the tab is not tied to a prewarmed connection.
            val customTabsIntent = CustomTabsIntent.Builder(null).build()
            CustomTabsManager.CustomTabsLauncher.openCustomTab(
                ctx,
                customTabsIntent,
                uri,
                object : CustomTabsManager.FallbackCallback {
                    override fun onFallback(uri: Uri) {
                        // The fallback opens the original url string, not the passed Uri, and with
                        // a null title.
                        WebActivity.IntentLauncher.launch(ctx, url, null)
                    }
                }
            )
        }
    }

    fun openWebOrPackage(
        ctx: Context,
        packageName: String?,
        title: String?,
        url: String?
    ) {
        // With no package, the url opens directly in WebActivity. When the package is missing or
        // disabled, the url is used too, never the store. If the url is null or empty, nothing
        // happens.
        if (packageName.isNullOrEmpty()) {
            if (url.isNullOrEmpty()) return
            WebActivity.IntentLauncher.launch(ctx, url, title)
            return
        }

        if (isPackageEnabled(ctx, packageName)) {
            launchPackage(ctx, packageName)
        } else {
            if (url.isNullOrEmpty()) return
            WebActivity.IntentLauncher.launch(ctx, url, title)
        }
    }
}
