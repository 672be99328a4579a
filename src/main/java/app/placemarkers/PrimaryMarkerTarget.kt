/*
 * Turns a downloaded category image into the large map marker icon. It stores the result in the
 * factory's categoryMarkerIcons, which categoryMarkerOptions reads.
 */
package app.placemarkers

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.flight.model.HomeSection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.squareup.picasso.Target
import com.squareup.picasso.Picasso

// Builds and caches the large marker icon for a category once its image has loaded.
internal class PrimaryMarkerTarget(
  private val factory: MapMarkerFactory,
  private val category: HomeSection,
  private val color: Int,
  private val icon: Drawable?
) : Target {

  /**
   * The downloaded bitmap becomes the icon layer and the constructor's icon becomes the overlay.
   * The target leaves pendingTargets after success or failure, and a failure writes no map entry.
   */
  override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
    factory.categoryMarkerIcons[category] = with(factory) {
      val iconFromUrl = BitmapDrawable(context.resources, bitmap)
      BitmapDescriptorFactory.fromBitmap(buildCategoryIcon(iconFromUrl, color, icon))
    }
    factory.pendingTargets.remove(this)
  }

  override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    factory.pendingTargets.remove(this)
  }

  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
  }
}
