/*
 * Draws the image through a clip path that trims one corner off the view, and rebuilds that path
 * from the current width and height on every draw.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CuttedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : AppCompatImageView(context, attrs) {
    var cornerSize: Float = 60f

    var path: Path = Path()
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // Clip to the view bounds with the top-left corner cut off diagonally
        with(path) {
            // The same path object is reused on each draw, so it has to be cleared before the
            // outline is traced again.
            reset()
            moveTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            // With the default cornerSize of 60, the diagonal runs from (0, 60) to (60, 0), which
            // cuts off a triangle with 60-pixel legs.
            lineTo(0f, cornerSize)
            lineTo(cornerSize, 0f)
            lineTo(width.toFloat(), 0f)
        }

        // The clip is applied before super.onDraw so the image is painted only inside the outline.
        canvas.clipPath(path)

        super.onDraw(canvas)
    }
}
