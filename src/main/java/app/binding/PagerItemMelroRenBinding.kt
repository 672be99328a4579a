/*
 * Holds the views of one showcase page: two images and two texts, passed as pairs of the same
 * type, so swapped arguments still compile. getRoot returns the ConstraintLayout as a View.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of layout/pager_item_feature_showcase. */
class PagerItemMelroRenBinding(
    private val rootView: ConstraintLayout,
    @JvmField val exampleImageView: ImageView,
    @JvmField val explainingTextView: TextView,
    @JvmField val headerTextView: TextView,
    @JvmField val highlightImageView: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
