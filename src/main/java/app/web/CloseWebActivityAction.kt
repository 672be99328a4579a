/*
 * A function object that closes the given WebActivity when invoked.
 */
package app.web

import com.ixsatix.travel.mobileui.web.WebActivity

class CloseWebActivityAction(val activity: WebActivity) : () -> Unit {

    override fun invoke() {
        activity.close()
    }
}
