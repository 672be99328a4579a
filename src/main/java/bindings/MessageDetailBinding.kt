/*
 * Holds the message detail views. The @JvmField properties compile to public fields that Java
 * callers read directly, while the root stays private behind getRoot.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of layout/activity_message_detail (built by MessageDetailActivity.inflateBinding). The
 * load observer calls the title and time views titleTextView and timeTextView.
 */
class MessageDetailBinding(
    private val rootView: LinearLayout,
    @JvmField val bodyTextView: TextView,
    @JvmField val imageView: ImageView,
    @JvmField val labelsRecyclerView: RecyclerView,
    @JvmField val primaryAction: LinearLayout,
    @JvmField val primaryActionText: TextView,
    @JvmField val secondaryAction: LinearLayout,
    @JvmField val secondaryActionText: TextView,
    @JvmField val supplierTextView: TextView,
    @JvmField val titleView: TextView,
    @JvmField val updatedView: TextView
) : ViewBinding {
    /**
     * Alias getters, not extra views: titleTextView and timeTextView return titleView and
     * updatedView themselves.
     */
    val titleTextView: TextView get() = titleView
    val timeTextView: TextView get() = updatedView

    /**
     * Widened to View; the private root's LinearLayout type is not visible outside.
     */
    override fun getRoot(): View = rootView
}
