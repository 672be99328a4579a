/*
 * Presenter contract for the web page screen: reloading and loading URLs.
 */
package app.webview

import host.BasePresenter

interface WebPagePresenter : BasePresenter {
    fun reload()
    fun loadUrl(url: String)
}
