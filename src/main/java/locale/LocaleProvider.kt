package locale

import android.content.Context
import settings.LanguageSettings

/**
 * The language code that remote calls send: the device language when the app supports it,
 * otherwise the fallback language.
 */
object LocaleProvider {
    @JvmStatic
    fun getLocale(context: Context): String? = LanguageSettings.getLanguage(context)
}
