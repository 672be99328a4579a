/*
 * Animates a view's layout height from a start value to a target value, and reports that it
 * changes the view's bounds.
 */
package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(val resizeData: ResizeData) : Animation() {

    override fun applyTransformation(f: Float, t: Transformation) {
        with(resizeData) {
            if (view.height != targetHeight) {
                // f runs from 0 to 1 and the result is truncated to an Int, so start 100, target
                // 300 and f 0.25 give 150. Once the view's height equals the target, it is left
                // alone.
                view.layoutParams.height = (startHeight + (targetHeight - startHeight) * f).toInt()
                view.requestLayout()
            }
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

    data class ResizeData(
        val view: View,
        val targetHeight: Int,
        val startHeight: Int,
        val listener: Animation.AnimationListener?)
}
