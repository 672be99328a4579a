/*
 * Stand-in for the rounded-image transformation builder the app shrank into this package
 * (makeramen RoundedImageView's RoundedTransformationBuilder, whose fields the app sets directly): the settings of a
 * Picasso transformation that rounds the corners of a bitmap and draws a border around it.
 */
package imagetransform

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.DisplayMetrics

class RoundedCornersBuilder {
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    /** Top-left, top-right, bottom-right, bottom-left radius in pixels. */
    val cornerRadii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)

    var oval: Boolean = false

    var borderWidth: Float = 0f

    var borderColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)
}
