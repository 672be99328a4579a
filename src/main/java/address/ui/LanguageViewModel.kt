/*
 * Holds one spinner entry: two display names for a language and its code.
 */
package address.ui

data class LanguageViewModel(
    val languageOriginal: String,
    val languageTranslated: String?,
    val languageCode: String
)
