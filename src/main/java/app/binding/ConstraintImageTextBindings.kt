package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * [ConstraintImageTextBinding2] built with named views (the root named `root`). The views must be
 * an ImageView, a TextView and a ConstraintLayout.
 */
@Suppress("FunctionName")
fun ConstraintImageTextBinding2(
    imageView: View,
    textView: View,
    root: View,
): ConstraintImageTextBinding2 =
    ConstraintImageTextBinding2(imageView as ImageView, textView as TextView, root as ConstraintLayout)
