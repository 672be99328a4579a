/*
 * Builds vehicle map markers. createMarkerOptions looks up the icon and colour for a
 * TransportMode. createMarkerIcon stacks a journey background, a colour-tinted background, a light
 * overlay and the white icon into one LayerDrawable, then flattens it to a Bitmap. The
 * MarkerOptions that come back carry the position, a centre anchor, that bitmap as the icon, and
 * the z-index.
 */
package app.priretro.nav

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.extensions.getDrawable
import app.extensions.tintDrawable
import app.icons.DrawableUtils
import app.icons.VehicleIcons
import app.model.TransportMode
import app.util2.DensityUtils
import com.emburse.allianz.travel.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MarkerIconFactory(
    val context: Context,
) {
  fun createMarkerIcon(
      markerIcon: Drawable?,
      @ColorInt color: Int,
  ): Bitmap {
    val background = context.tintDrawable(R.drawable.map_marker_bg_dark, color)

    // SRC_IN keeps the icon's shape and fills it with white; a null icon is skipped.
    markerIcon?.colorFilter =
        PorterDuffColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

    // Layers draw in array order, so index 0 is at the bottom and the icon at index 3 is drawn on
    // top.
    val markerLayer =
        LayerDrawable(
            arrayOf(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.map_marker_bg_journey,
                ),
                background,
                ContextCompat.getDrawable(
                    context,
                    R.drawable.map_marker_bg_light,
                ),
                markerIcon,
            ),
        )

    // Layer 3 is the vehicle icon, sized and centred on the marker
    val iconSize = DensityUtils.dpToPx(context, 13f).toInt()
    // LayerDrawable.setLayerSize and setLayerGravity need API 23.
    markerLayer.setLayerSize(3, iconSize, iconSize)
    markerLayer.setLayerGravity(3, Gravity.CENTER)

    return DrawableUtils.toBitmap(markerLayer)
  }

  fun createMarkerOptions(
      latitude: Double,
      longitude: Double,
      zIndex: Float,
      vehicleType: TransportMode,
  ): MarkerOptions {
    val iconAndColor = VehicleIcons.iconAndColorForType(vehicleType)
    val icon = iconAndColor.icon.getDrawable(context)
    val markerBitmap = createMarkerIcon(icon, context.getColor(iconAndColor.color))
    val descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerBitmap)
    val options = MarkerOptions()
    options.position(LatLng(latitude, longitude))
    // Anchor (0.5, 0.5) puts the icon's centre, not its default bottom middle, on the coordinate.
    options.anchor(0.5f, 0.5f)
    options.icon(descriptor)
    // Where markers overlap, a higher zIndex draws on top.
    options.zIndex(zIndex)
    return options
  }
}
