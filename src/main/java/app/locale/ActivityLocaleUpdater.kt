package app.locale

import android.app.Activity
import android.content.pm.PackageManager

class ActivityLocaleUpdater(val localeManager: LocaleManager) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        /**
         * Update the locale of the current running Activity and of the applicationContext
         */
        val locale = localeManager.localeStore.locale
        localeManager.localeUtil.applyLocale(activity, locale)
        activity.applicationContext.let {
            // Skipped when the application context is the activity itself, so one context is not
            // updated twice.
            if (it != activity) localeManager.localeUtil.applyLocale(it, locale)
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
