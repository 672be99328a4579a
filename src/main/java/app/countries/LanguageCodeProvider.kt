/*
 * Supplies the current language code used to pick localized countries.
 */
package app.countries

internal interface LanguageCodeProvider {
    fun getLanguageCode(): String
}
