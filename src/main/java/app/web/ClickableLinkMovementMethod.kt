/*
 * A link movement method that finds the clickable span under a touch. On touch-down it highlights
 * the span by selecting it. On touch-up it reports any URL to the optional listener, then opens
 * http URLs in a light-scheme Custom Tab with custom animations or lets the span handle the click.
 * Touches that miss every span clear the selection and fall back to the default handling.
 */
package app.web

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.COLOR_SCHEME_LIGHT
import com.emburse.allianz.travel.R

class ClickableLinkMovementMethod(val listener: OnLinkClickListener?) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        // Only touch-up and touch-down are handled here; moves and cancels keep the default
        // behavior.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }

        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts view coordinates to layout coordinates by removing padding and adding scroll: a
        // touch at y=120 with top padding 20 and scrollY 300 hits layout y=400.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        // A zero-width range at off returns the spans that cover that character offset.
        val link = buffer.getSpans(off, off, ClickableSpan::class.java)

        if (link.isEmpty()) {
            Selection.removeSelection(buffer)
            return super.onTouchEvent(widget, buffer, event)
        }

        if (action == MotionEvent.ACTION_UP) {
            val spans = buffer.getSpans(off, off, URLSpan::class.java)
            // Only the first URLSpan is used, and the listener hears every URL, including ones
            // that are not http.
            val url = spans.firstOrNull()?.url
            if (url != null) listener?.onLinkClick(url)

            // Web links open in a Custom Tab, any other span handles the click itself
            if (url != null && url.startsWith("http")) {
                val builder = CustomTabsIntent.Builder()
                    .setColorScheme(COLOR_SCHEME_LIGHT)
                    .setCloseButtonIcon(BitmapFactory.decodeResource(widget.context.resources, R.drawable.ic_baseline_arrow_back_ios_24))
                    .setStartAnimations(widget.context, R.anim.slide_in_right, R.anim.zoom_out)
                    .setExitAnimations(widget.context, R.anim.zoom_in, R.anim.slide_out_right)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(widget.context, Uri.parse(url))
            } else {
                link[0].onClick(widget)
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            Selection.setSelection(buffer,
                buffer.getSpanStart(link[0]),
                buffer.getSpanEnd(link[0]))
        }

        // Returning true consumes both touch-down and touch-up on a link, so the TextView does not
        // handle them further.
        return true
    }

    /**
     * The parameter is nullable, but this class only calls it with a non-null URL.
     */
    interface OnLinkClickListener {
        fun onLinkClick(url: String?)
    }
}
