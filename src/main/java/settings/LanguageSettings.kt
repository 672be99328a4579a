package settings

import android.content.Context
import app.extensions.getSupportedLanguage
import config.AppConfigProvider

/**
 * App-wide language setting, read once at start-up to set the default locale. The application
 * hands over its configuration provider before asking for the language.
 */
object LanguageSettings {

    @JvmStatic
    var appConfiguration: AppConfigProvider? = null

    /**
     * The language the app shows: the device language when the app supports it, otherwise the
     * fallback language (see [getSupportedLanguage]).
     */
    @JvmStatic
    fun getLanguage(context: Context): String? = context.getSupportedLanguage()
}
