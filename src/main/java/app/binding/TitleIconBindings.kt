package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * [TitleIconBinding] built with the views under their layout ids: imageView is the icon,
 * titleTextView the title and bodyTextView the subtitle.
 */
@Suppress("FunctionName")
fun TitleIconBinding(
    imageView: View,
    bodyTextView: View,
    titleTextView: View,
    root: View,
): TitleIconBinding = TitleIconBinding(
    imageView as ImageView,
    titleTextView as TextView,
    bodyTextView as TextView,
    root as ConstraintLayout
)
