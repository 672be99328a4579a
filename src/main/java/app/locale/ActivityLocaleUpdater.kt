package app.locale

import android.app.Activity
import android.content.pm.PackageManager
import com.google.gson.internal.i_2

class ActivityLocaleUpdater(val localeManager: LocaleManager) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        /**
         * Update the locale of the current running Activity and of the applicationContext
         */
        val locale = localeManager.localeStore.d()
        i_2.a(activity, locale)
        activity.applicationContext.let {
            // Skipped when the application context is the activity itself, so one context is not
            // updated twice.
            if (it != activity) i_2.a(it, locale)
        }

        /**
         * The Activity label (i.e. activity name) is updated manually
         */
        try {
            val label = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).labelRes
            // labelRes is 0 when the manifest gives this activity no label of its own; the title
            // is then left unchanged.
            if (label != 0) {
                activity.setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
