/*
 * Host contract through which the deep-link activity holds its DeepLinkPresenter.
 */
package app.webview

import host.SnoozeOptionHost

interface DeepLinkPresenterProvider : SnoozeOptionHost<DeepLinkPresenter>
