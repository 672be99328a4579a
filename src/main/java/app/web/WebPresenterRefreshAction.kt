/*
 * A function object that asks the WebActivity's presenter to reload when invoked.
 */
package app.web

import com.ixsatix.travel.mobileui.web.WebActivity

class WebPresenterRefreshAction(val activity: WebActivity) : () -> Unit {

    override fun invoke() {
        activity.webPresenter.reload()
    }
}
