/*
 * Host contract through which the web activity holds its WebPagePresenter.
 */
package app.webview

import host.SnoozeOptionHost

interface WebPagePresenterProvider : SnoozeOptionHost<WebPagePresenter>
