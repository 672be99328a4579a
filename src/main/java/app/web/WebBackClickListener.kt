package app.web

import android.view.View
import com.ixsatix.travel.mobileui.web.WebActivity

/**
 * Back button under the web page: goes back in the page history when it can (the counterpart of
 * the forward button's listener) and refreshes the navigation buttons either way.
 */
class WebBackClickListener(private val activity: WebActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val webView = activity.binding.webView
        if (webView.canGoBack()) webView.goBack()
        activity.updateNavButtons()
    }
}
