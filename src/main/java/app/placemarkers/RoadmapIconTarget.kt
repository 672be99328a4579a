/*
 * Turns a downloaded image into a round badge inside an ImageView. The roadmap circle is tinted
 * with the given colour, the image is tinted white and centred on top, and the result is
 * rasterised and set on the view. The target drops itself from the holder's pending set whether
 * the load succeeds or fails.
 */
package app.placemarkers

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ImageView
import app.icons.DrawableUtils
import app.util2.DensityUtils
import com.emburse.allianz.travel.R
import com.squareup.picasso.Target
import com.squareup.picasso.Picasso

// Puts the loaded image in white on a tinted circle and shows it in the view.
class RoadmapIconTarget(
  private val holder: TargetHolder,
  private val color: Int,
  private val view: ImageView
) : Target {

  override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
    with(holder.context) {
      val bitmapDrawable = BitmapDrawable(resources, bitmap)

      val inner =
        getDrawable(R.drawable.roadmap_circle_default)?.apply {
          colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
      bitmapDrawable.colorFilter =
        PorterDuffColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN)
      val layers = arrayOf<Drawable?>(inner, bitmapDrawable)

      val layerDrawable = LayerDrawable(layers)

      // The circle layer is 48dp square and the image is 32dp square and centred, leaving an 8dp
      // ring on each side, (48 - 32) / 2. Both sizes are truncated to whole pixels.
      val innerSize = DensityUtils.dpToPx(this, 48.0F).toInt()
      val outerSize = DensityUtils.dpToPx(this, 32.0F).toInt()

      layerDrawable.setLayerSize(0, innerSize, innerSize)
      layerDrawable.setLayerSize(1, outerSize, outerSize)
      layerDrawable.setLayerGravity(1, Gravity.CENTER)

      view.setImageBitmap(DrawableUtils.toBitmap(layerDrawable))
    }.also { holder.pendingTargets.remove(this) }
  }

  override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    holder.pendingTargets.remove(this)
  }

  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
