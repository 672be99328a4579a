package app.locale

import android.app.Application
import android.content.res.Configuration
import com.google.android.gms.internal.measurement.t0_2
import com.google.gson.internal.i_2

class ConfigLocaleUpdater(
    val localeManager: LocaleManager,
    val application: Application
) : (Configuration) -> Unit {
    override fun invoke(config: Configuration) {
        // Set from every configuration change, whichever branch runs below.
        localeManager.currentLocale = t0_2.b(config)
        localeManager.localeStore.let { localeStore ->
            if (localeStore.b()) {
                localeStore.c(localeManager.currentLocale)
                i_2.a(application, localeManager.currentLocale)
                application.applicationContext.let {
                    if (it != application) i_2.a(
                        it,
                        localeManager.currentLocale
                    )
                }
            } else {
                localeStore.d().let {
                    i_2.a(application, it)
                    application.applicationContext.let { applicationContext ->
                        if (applicationContext != application) i_2.a(
                            applicationContext,
                            it
                        )
                    }
                }
            }
        }
    }
}
