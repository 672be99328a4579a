/*
 * Opens the installed app for a package name if there is one; otherwise it opens the target as a
 * link, or as a store page.
 */
package helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens another app: [target] is its package name, or a link it handles. */
object ExternalLinks {
    @JvmStatic
    fun open(context: Context, target: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(target)
        val intent = launch
            ?: if (target.contains(":")) Intent(Intent.ACTION_VIEW, Uri.parse(target))
            else Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$target"))
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the first intent, the web store page for the same target
            // is opened instead.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$target"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
