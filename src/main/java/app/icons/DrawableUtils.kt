/*
 * Converts, loads, tints and scales Android drawables. Loading goes through getDrawableOrDefault,
 * which falls back to ic_airplane when the id is 0 or the resource is missing. Both tinting entry
 * points load that way and then pass the result to applyTint. scaleToBitmapDrawable rasterizes
 * through toBitmap before resizing.
 */
package app.icons

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.emburse.allianz.travel.R
import kotlin.math.roundToInt

object DrawableUtils {

    /**
     * A BitmapDrawable's own bitmap is returned as is, so it stays shared with the drawable. Other
     * drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size, or at 1x1 when
     * either size is not positive, as with drawables that report -1.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap: Bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // This changes the bounds of the caller's drawable as a side effect.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawableOrDefault(context: Context, @DrawableRes id: Int): Drawable {
        // Id 0 is treated as no resource and goes straight to the fallback icon.
        if (id == 0) {
            return context.resources.getDrawable(R.drawable.ic_airplane, null)
        }
        return try {
            context.resources.getDrawable(id, null)
        } catch (e: Resources.NotFoundException) {
            Log.e("DEBUG", "Cannot find drawable: $id, $e")
            context.resources.getDrawable(R.drawable.ic_airplane, null)
        }
    }

    fun getTintedDrawableByColorRes(
        context: Context,
        @DrawableRes id: Int,
        @ColorRes colorRes: Int
    ): Drawable {
        return getTintedDrawable(context, id, TintColor(context.resources.getColor(colorRes, null)))
    }

    fun getTintedDrawable(context: Context, @DrawableRes id: Int, tintColor: TintColor): Drawable {
        val drawable = getDrawableOrDefault(context, id)
        return applyTint(drawable, tintColor)
    }

    fun applyTint(drawable: Drawable, tintColor: TintColor): Drawable {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        val drawableGlyph = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(drawableGlyph, tintColor.color)
        return drawableGlyph
    }

    fun scaleToBitmapDrawable(
            context: Context,
            drawable: Drawable,
            scale: Float
    ): BitmapDrawable {
        // A 24x24 drawable at scale 1.5 becomes 36x36. Filtering is off, so pixels are sampled
        // without smoothing.
        val width = (drawable.intrinsicWidth * scale).roundToInt()
        val height = (drawable.intrinsicHeight * scale).roundToInt()
        val scaledBitmap = Bitmap.createScaledBitmap(toBitmap(drawable), width, height, false)
        return BitmapDrawable(context.resources, scaledBitmap)
    }

}
