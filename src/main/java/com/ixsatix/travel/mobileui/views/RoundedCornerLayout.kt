/*
 * FrameLayout that clips its children to a rounded rectangle with a fixed corner radius.
 * onSizeChanged rebuilds the clip path to the new bounds, and dispatchDraw clips the canvas with
 * that path before the children draw, so nothing is clipped before the first size is known. init
 * puts the view on a software layer.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

class RoundedCornerLayout(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var clipPath: Path? = null
    /**
     * 6dp, converted to pixels once at construction using the display density.
     */
    private var cornerRadius: Float =
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    context.resources.displayMetrics
            )

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipPath?.let { canvas.clipPath(it) }
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipPath = Path().apply {
            addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }
}
