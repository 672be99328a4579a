/*
 * Reacts to a configuration change by recording the new primary locale and then choosing which
 * locale the application keeps. When the store follows the system locale, the new locale is
 * persisted and applied. Otherwise the stored locale is applied again, which undoes the system's
 * change.
 */
package app.locale

import android.app.Application
import android.content.res.Configuration

class ConfigLocaleUpdater(
    val localeManager: LocaleManager,
    val application: Application
) : (Configuration) -> Unit {
    override fun invoke(config: Configuration) {
        // This is set before the branch, so currentLocale tracks the system locale even when the
        // stored locale wins.
        localeManager.currentLocale = config.locales[0]
        localeManager.localeStore.let { localeStore ->
            if (localeStore.isFollowingSystemLocale) {
                localeStore.persistLocale(localeManager.currentLocale)
                localeManager.localeUtil.applyLocale(application, localeManager.currentLocale)
                application.applicationContext.let {
                    if (it != application) localeManager.localeUtil.applyLocale(
                        it,
                        localeManager.currentLocale
                    )
                }
            } else {
                localeStore.locale.let {
                    localeManager.localeUtil.applyLocale(application, it)
                    application.applicationContext.let { applicationContext ->
                        if (applicationContext != application) localeManager.localeUtil.applyLocale(
                            applicationContext,
                            it
                        )
                    }
                }
            }
        }
    }
}
