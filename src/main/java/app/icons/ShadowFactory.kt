/*
 * Builds a shadowed, rounded-rectangle background for a view. Dimension resources are resolved to
 * pixels, and a ShapeDrawable is painted with a shadow layer. It is wrapped in a LayerDrawable
 * whose insets leave room for the shadow on the chosen sides. CornerRadius chooses which corners
 * are rounded and Elevation chooses which sides are inset. Calling it also switches the view to a
 * hardware layer, which the paint's shadow layer is drawn through.
 */
package app.icons

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.emburse.allianz.travel.R

object ShadowFactory {

    fun createShadowDrawable(
        view: View,
        @ColorInt backgroundColor: Int,
        cornerRadius: CornerRadius,
        elevation: Elevation,
        gravity: Int,
        @DimenRes shadowRadiusRes: Int
    ): LayerDrawable {
        // getDimension returns pixels, so radius, elevation and shadow radius are all device
        // pixels from here on.
        val radius = view.context.resources.getDimension(cornerRadius.cornerRadius)
        val elevationInt = view.context.resources.getDimension(elevation.elevation).toInt()
        val shadowColor = ContextCompat.getColor(view.context, R.color.black_75_transparent)
        val shadowRadius = view.context.resources.getDimension(shadowRadiusRes)

        // RoundRectShape expects eight values, an x and y radius per corner, clockwise from
        // top-left. Each corner flag therefore fills one pair.
        val outerRadii = FloatArray(8) { 0f }
        outerRadii[0] = if (cornerRadius.topLeft) radius else 0f
        outerRadii[1] = if (cornerRadius.topLeft) radius else 0f
        outerRadii[2] = if (cornerRadius.topRight) radius else 0f
        outerRadii[3] = if (cornerRadius.topRight) radius else 0f
        outerRadii[4] = if (cornerRadius.bottomRight) radius else 0f
        outerRadii[5] = if (cornerRadius.bottomRight) radius else 0f
        outerRadii[6] = if (cornerRadius.bottomLeft) radius else 0f
        outerRadii[7] = if (cornerRadius.bottomLeft) radius else 0f

        // Vertical shadow offset: none when centered, upwards for top gravity, downwards otherwise
        val dy = when (gravity) {
            Gravity.CENTER -> 0
            // With a 9px elevation, dy is -3 for TOP and 3 for any other gravity except CENTER.
            // The comparison is exact, so a combined value such as TOP or START takes the else
            // branch.
            Gravity.TOP -> -1 * elevationInt / 3
            else -> elevationInt / 3
        }

        val background = ShapeDrawable().apply {
            paint.color = backgroundColor
            // The horizontal shadow offset is fixed at 1px, and only the vertical offset follows
            // gravity.
            paint.setShadowLayer(shadowRadius, 1f, dy.toFloat(), shadowColor)
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            shape = RoundRectShape(outerRadii, null, null)
        }

        return LayerDrawable(
            arrayOf<Drawable>(background)
        ).apply {
            // Vertical insets are twice the elevation and horizontal insets equal it. A 9px
            // elevation insets enabled left and right sides by 9 and enabled top and bottom sides
            // by 18.
            setLayerInset(
                0,
                if (elevation.left) elevationInt else 0,
                if (elevation.top) elevationInt * 2 else 0,
                if (elevation.right) elevationInt else 0,
                if (elevation.bottom) elevationInt * 2 else 0
            )
        }
    }

    /**
     * The elevation dimension sets the shadow offset and the inset size, and each flag enables the
     * inset on its side.
     */
    data class Elevation(
        @DimenRes val elevation: Int,
        val left: Boolean,
        val top: Boolean,
        val right: Boolean,
        val bottom: Boolean
    )

    /**
     * The dimension is the one radius applied to every rounded corner. Each flag rounds its corner
     * or leaves it square.
     */
    data class CornerRadius(
        @DimenRes val cornerRadius: Int,
        val topLeft: Boolean = true,
        val topRight: Boolean = true,
        val bottomRight: Boolean,
        val bottomLeft: Boolean
    ) {
        /** (radius, topLeft, topRight): the bottom corners are rounded. */
        constructor(@DimenRes cornerRadius: Int, topLeft: Boolean, topRight: Boolean) :
            this(cornerRadius, topLeft, topRight, true, true)
    }
}
