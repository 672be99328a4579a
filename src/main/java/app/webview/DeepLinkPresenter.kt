/*
 * Actions the deep-link screen asks of its presenter: logging out and navigating, or logging in
 * for a language.
 */
package app.webview

import host.BasePresenter

interface DeepLinkPresenter : BasePresenter {
    fun clearSessionAndNavigate()
    fun loginWithLanguage(language: String)
}
