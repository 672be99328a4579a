package app.priretro.nav

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

// Maps-library members under the R8 names the ground-transport map code calls (same names as in
// app/flightdetail: g = uiSettings, j = setOnMarkerClickListener; b/c/d = the constant-argument
// setters R8 made of toolbar, zoom controls and compass off; a = setAllGesturesEnabled).

internal fun GoogleMap.g(): UiSettings = uiSettings
internal fun GoogleMap.j(listener: GoogleMap.OnMarkerClickListener?) = setOnMarkerClickListener(listener)
internal fun UiSettings.b() { isMapToolbarEnabled = false }
internal fun UiSettings.c() { isZoomControlsEnabled = false }
internal fun UiSettings.d() { isCompassEnabled = false }
internal fun UiSettings.a(enabled: Boolean) = setAllGesturesEnabled(enabled)

/** MarkerOptions z-index. */
internal var MarkerOptions.z: Float
    get() = zIndex
    set(value) { zIndex(value) }

/** The drawable of this drawable resource id. */
internal fun Int.getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** Marker taps on the ground-transport map are consumed (no info window, no camera move). */
class PrireTroMarkerClickListener(val fragment: PrireTroFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = true
}
