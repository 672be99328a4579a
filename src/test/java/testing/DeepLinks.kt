package testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixsatix.travel.AppCustomization
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sends [link] to the app as the system does (the manifest's VIEW filter) and returns the activities the app starts, in order. */
fun openDeepLink(app: AppCustomization, link: String): List<Intent> {
    val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
    val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
    val handler = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), view.setClassName(app, target)).setup().get()
    settle()
    // nextStartedActivity gives the latest first
    return generateSequence { shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.toList().reversed()
}
