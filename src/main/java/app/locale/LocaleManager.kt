/*
 * Holds the locale store, the delegate that applies a locale, and the locale the system last
 * reported, which starts at a default read once when the companion loads.
 */
package app.locale

import android.annotation.SuppressLint
import com.yariksoffice.lingver.UpdateLocaleDelegate
import com.yariksoffice.lingver.store.LocaleStore
import com.yariksoffice.lingver.store.PreferenceLocaleStore
import java.util.Locale

class LocaleManager(localeStore: PreferenceLocaleStore, val localeUtil: UpdateLocaleDelegate) {
    companion object {
        @SuppressLint("ConstantLocale")
        val defaultLocale: Locale = Locale.getDefault()
        var instance: LocaleManager? = null
    }

    val localeStore: LocaleStore = localeStore

    var currentLocale = defaultLocale
        internal set
}
