/*
 * Holds a two-column text row. The root is kept in a private property and returned as a
 * ConstraintLayout, while the three TextViews are public Kotlin properties.
 */
package app.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout/view_two_colums_text_element.xml; TwoColumnTextAdapter builds it. */
class ViewTwoColumnsTextElementBinding(
    root: ConstraintLayout,
    val firstText: TextView,
    val firstTextPlaceHolder: TextView,
    val secondText: TextView,
) : ViewBinding {

    private val rootLayout: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootLayout
}
