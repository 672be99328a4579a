/*
 * Sets up the ready GoogleMap as a static display, stores it on the fragment and routes marker
 * taps to a PrireTroMarkerClickListener.
 */
package app.priretro.nav

import app.priretro.nav.PrireTroMarkerClickListener
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import com.google.android.gms.maps.OnMapReadyCallback

class MapReadyCallback(
    val fragment: PrireTroFragment,
) : OnMapReadyCallback {
  override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
    googleMap.uiSettings.apply {
      isMapToolbarEnabled = false
      isCompassEnabled = false
      isZoomControlsEnabled = false
      // This turns off pan, zoom, tilt and rotate gestures, so the camera moves only from code.
      setAllGesturesEnabled(false)
    }
    fragment.googleMap = googleMap
    googleMap.setOnMarkerClickListener(
        PrireTroMarkerClickListener(fragment),
    )
  }
}
