package app.locale

import android.annotation.SuppressLint
import com.google.gson.internal.i_2
import java.util.Locale
import rr.a_2
import rr.b

class LocaleManager(localeStore: b, val localeUtil: i_2) {
    companion object {
        /**
         * Read once when the class loads, so later changes to the system default are not picked up
         * here.
         */
        @SuppressLint("ConstantLocale")
        val defaultLocale: Locale = Locale.getDefault()
        var instance: LocaleManager? = null
    }

    val localeStore: a_2 = localeStore

    var currentLocale = defaultLocale
        internal set
}
