/*
 * Keeps the row's checkbox, icon and three text rows for Java and Kotlin callers. @JvmField
 * exposes them as plain fields, while the root can be reached only through getRoot.
 */
package app.binding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Views of layout/list_item_fenvovio. */
class ListItemFenvoVioBinding(
    private val rootView: LinearLayout,
    @JvmField val checkbox: CheckBox,
    @JvmField val firstRow: TextView,
    @JvmField val icon: ImageView,
    @JvmField val secondRow: TextView,
    @JvmField val thirdRow: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
