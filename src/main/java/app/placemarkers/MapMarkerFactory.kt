/*
 * Produces Google Maps MarkerOptions whose icons are prebuilt BitmapDescriptors, and composes the
 * layered bitmaps behind those icons. The two build methods stack an outer circle, a coloured
 * inner circle, a triangle, a white-tinted icon and an optional overlay into a LayerDrawable, then
 * rasterise it. PrimaryMarkerTarget and SecondaryMarkerTarget call them after an image loads and
 * store the result in categoryMarkerIcons or categoryIcons. The options methods only read those
 * maps and the two lateinit restaurant icons, so an icon must be stored before the matching
 * options method is called.
 */
package app.placemarkers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.annotation.ColorInt
import app.flight.model.HomeSection
import app.icons.DrawableUtils
import com.google.android.gms.maps.model.BitmapDescriptor
import app.util2.DensityUtils
import com.emburse.allianz.travel.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Target
import javax.inject.Inject

@SuppressLint("UseCompatLoadingForDrawables")
class MapMarkerFactory @Inject constructor(val context: Context) {
  /**
   * Must be assigned before restaurantOptions runs, because reading a lateinit property that was
   * never set throws UninitializedPropertyAccessException. The large variant below backs
   * largeRestaurantOptions in the same way.
   */
  lateinit var generatedAlreviaRestaurantIcon: BitmapDescriptor
  lateinit var largeGeneratedAlreviaRestaurantIcon: BitmapDescriptor

  val alreviaIcons = LinkedHashMap<HomeSection, BitmapDescriptor>()
  val alreviaLargeIcons = LinkedHashMap<HomeSection, BitmapDescriptor>()
  /**
   * Filled by SecondaryMarkerTarget and read by categoryMarkerOptionsSmall. A second store for the
   * same category replaces the first.
   */
  val categoryIcons = LinkedHashMap<HomeSection, BitmapDescriptor>()
  /**
   * Filled by PrimaryMarkerTarget and read by categoryMarkerOptions.
   */
  val categoryMarkerIcons = LinkedHashMap<HomeSection, BitmapDescriptor>()

  /**
   * Targets remove themselves from this set once their load succeeds or fails, so any target still
   * in the set is still loading. The set keeps a reference to each target until then.
   */
  val pendingTargets = LinkedHashSet<Target>()

  fun restaurantOptions(latitude: Double, longitude: Double): MarkerOptions {
    return MarkerOptions().apply {
      position(LatLng(latitude, longitude))
      // Anchor fractions are measured from the image's top-left corner, so 0.5/0.5 centres the
      // icon on the coordinate.
      anchor(0.5F, 0.5F)
      icon(generatedAlreviaRestaurantIcon)
    }
  }

  fun largeRestaurantOptions(latitude: Double, longitude: Double): MarkerOptions {
    return MarkerOptions().apply {
      position(LatLng(latitude, longitude))
      // With 0.93, the point 93% of the way down the image sits on the coordinate, so the icon is
      // drawn above the location.
      anchor(0.5F, 0.93F)
      icon(largeGeneratedAlreviaRestaurantIcon)
    }
  }

  @SuppressLint("RtlHardcoded")
  fun buildCategoryIcon(
    icon: Drawable?,
    @ColorInt color: Int,
    overlay: Drawable?
  ): Bitmap {
    // Only the inner circle gets the category colour. SRC_IN keeps the drawable's alpha shape and
    // replaces every visible pixel with color.
    val inner =
      context.getDrawable(R.drawable.ic_circle_inner)?.apply {
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
      }
    val triangle = context.getDrawable(R.drawable.ic_triangle)

    val circleOuter = context.getDrawable(R.drawable.ic_circle_outer)

    // Sets the filter on the caller's drawable object itself, so the white tint applies wherever
    // that same object is drawn.
    icon?.colorFilter =
      PorterDuffColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

    // listOfNotNull drops missing drawables, and the layer indices used below follow from that.
    // With all three base drawables present, the icon is layer 3 and the overlay is layer 4, drawn
    // in that order on top.
    val layerDrawable =
      LayerDrawable(
        listOfNotNull(circleOuter, inner, triangle, icon, overlay).toTypedArray()
      )

    // Each dp value is converted by DensityUtils.dpToPx and truncated toward zero by toInt().
    val circleOuterSide = DensityUtils.dpToPx(context, 30.0F).toInt()
    val circleOuterTop = DensityUtils.dpToPx(context, 17.0F).toInt()
    val circleInnerSize = DensityUtils.dpToPx(context, 25.0F).toInt()
    val circleInnerRight = DensityUtils.dpToPx(context, 8.0F).toInt()

    // The icon layer gets a fixed 30dp square, is centred horizontally and is pushed 17dp down
    // from the top. Layers without a set size keep the drawable's full bounds.
    layerDrawable.setLayerSize(3, circleOuterSide, circleOuterSide)
    layerDrawable.setLayerGravity(3, Gravity.CENTER_HORIZONTAL)
    layerDrawable.setLayerInsetTop(3, circleOuterTop)

    // More than four layers means the overlay was not null. It becomes a 25dp square placed
    // against the right edge, 8dp in. Gravity.RIGHT ignores layout direction, which the
    // RtlHardcoded suppression permits.
    if (layerDrawable.numberOfLayers > 4) {
      layerDrawable.setLayerSize(4, circleInnerSize, circleInnerSize)
      layerDrawable.setLayerGravity(4, Gravity.RIGHT)
      layerDrawable.setLayerInsetRight(4, circleInnerRight)
    }

    return DrawableUtils.toBitmap(layerDrawable)
  }
  fun categoryMarkerOptions(
    latitude: Double,
    longitude: Double,
    category: HomeSection
  ): MarkerOptions {
    return MarkerOptions().apply {
      position(LatLng(latitude, longitude))
      anchor(0.5F, 0.93F)
      // Yields null when no PrimaryMarkerTarget has stored an icon for this category yet.
      icon(categoryMarkerIcons[category])
    }
  }

  /**
   * Uses the same layer order as buildCategoryIcon at a smaller scale. The icon is 13dp and placed
   * 12dp from the top, and the overlay is 13dp, inset 2dp from both the top and the right edge.
   */
  @SuppressLint("RtlHardcoded")
  fun buildCategoryIconAlt(
    icon: Drawable?,
    @ColorInt color: Int,
    overlay: Drawable?
  ): Bitmap {
    val inner =
      context.getDrawable(R.drawable.ic_circle_outer_small)?.apply {
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
      }
    val triangle = context.getDrawable(R.drawable.ic_triangle_small)

    val circleOuter = context.getDrawable(R.drawable.ic_circle_inner_small)

    icon?.colorFilter =
      PorterDuffColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

    val layerDrawable =
      LayerDrawable(
        listOfNotNull(circleOuter, inner, triangle, icon, overlay).toTypedArray()
      )

    val circleOuterSide = DensityUtils.dpToPx(context, 13.0F).toInt()
    val circleOuterTop = DensityUtils.dpToPx(context, 12.0F).toInt()
    val circleInnerSize = DensityUtils.dpToPx(context, 13.0F).toInt()
    val circleInnerInset = DensityUtils.dpToPx(context, 2.0F).toInt()

    layerDrawable.setLayerSize(3, circleOuterSide, circleOuterSide)
    layerDrawable.setLayerGravity(3, Gravity.CENTER_HORIZONTAL)
    layerDrawable.setLayerInsetTop(3, circleOuterTop)

    if (layerDrawable.numberOfLayers > 4) {
      layerDrawable.setLayerSize(4, circleInnerSize, circleInnerSize)
      layerDrawable.setLayerGravity(4, Gravity.RIGHT)
      layerDrawable.setLayerInsetTop(4, circleInnerInset)
      layerDrawable.setLayerInsetRight(4, circleInnerInset)
    }

    return DrawableUtils.toBitmap(layerDrawable)
  }

  fun categoryMarkerOptionsSmall(
    latitude: Double,
    longitude: Double,
    category: HomeSection
  ): MarkerOptions {
    return MarkerOptions().apply {
      position(LatLng(latitude, longitude))
      // With 0.85, the point 85% down the image sits on the coordinate. The icon comes from
      // categoryIcons and is null until SecondaryMarkerTarget stores one.
      anchor(0.5F, 0.85F)
      icon(categoryIcons[category])
    }
  }
}
