package viewextensions

import android.view.View
import app.views.ViewExtensions

/** Shows the view, or removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible)
