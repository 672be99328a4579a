/*
 * Supplies the language code from the context's getSupportedLanguage extension to anything that
 * needs a LanguageCodeProvider.
 */
package app.icons

import android.content.Context
import app.countries.LanguageCodeProvider
import app.extensions.getSupportedLanguage
import javax.inject.Inject

class AppInfoProvider @Inject constructor(private val context: Context) : LanguageCodeProvider {
    override fun getLanguageCode(): String = context.getSupportedLanguage()
}
