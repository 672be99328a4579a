/*
 * Holds the web page screen's views: the WebView, its back, forward and punch-out image buttons, a
 * lock icon, the host text and a loading bar, exposed as Java fields through JvmField.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Views of layout/activity_weblink (built by WebActivity.inflateBinding). */
class ActivityWeblinkBinding(
    private val rootView: LinearLayout,
    @JvmField val hostTextView: TextView,
    @JvmField val loadingBar: ProgressBar,
    @JvmField val lockImageView: ImageView,
    @JvmField val punchOutButton: ImageView,
    @JvmField val webBackButton: ImageView,
    @JvmField val webForwardButton: ImageView,
    @JvmField val webView: WebView
) : ViewBinding {
    /** The host line above the page (WebPageClient's name for [hostTextView]). */
    val hostText: TextView get() = hostTextView

    /**
     * Returns the root LinearLayout kept private in the constructor.
     */
    override fun getRoot(): View = rootView
}
