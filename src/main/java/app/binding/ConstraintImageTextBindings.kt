package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * [ViewImageLabelPropertyBinding] built with named views (the root named `root`). The views must be
 * an ImageView, a TextView and a ConstraintLayout.
 */
@Suppress("FunctionName")
fun ViewImageLabelPropertyBinding(
    imageView: View,
    textView: View,
    root: View,
): ViewImageLabelPropertyBinding =
    ViewImageLabelPropertyBinding(imageView as ImageView, textView as TextView, root as ConstraintLayout)
