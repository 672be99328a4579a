/*
 * Builds solid-colour GradientDrawables with separately rounded corners; with every argument left
 * at its default, the call yields a white rectangle with square corners.
 */
package app.icons

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object RoundedGradientFactory {
    fun createRoundedGradient(color: Int = Color.WHITE, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f) = GradientDrawable().apply {
        // cornerRadii takes x,y radius pairs clockwise from the top-left, so each value is
        // repeated to make that corner circular.
        cornerRadii = floatArrayOf(
            topLeft,
            topLeft,
            topRight,
            topRight,
            bottomRight,
            bottomRight,
            bottomLeft,
            bottomLeft
        )
        setColor(color)
    }
}
