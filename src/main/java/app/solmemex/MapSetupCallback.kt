package app.solmemex

import android.Manifest
import android.content.pm.PackageManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import androidx.core.content.ContextCompat
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Centres the map on the given position, sets up its UI settings, marks the position and
 * shows the own location when the fine location permission is granted.
 */
internal class MapSetupCallback(
    private val latitude: Double,
    private val longitude: Double,
    private val activity: SolmeMexActivity
) : (GoogleMap) -> Unit {
    override fun invoke(googleMap: GoogleMap) {
        val location = LatLng(latitude, longitude)
        // Zoom level 18 is street level; the camera centres on the same coordinates that the
        // marker uses below.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18.0F))
        // (inlined UiSettings setters of the decompiled code: zoom controls on, map toolbar off,
        // gestures on)
        val mapSettings = googleMap.uiSettings
        mapSettings.isZoomControlsEnabled = true
        mapSettings.isMapToolbarEnabled = false
        mapSettings.isCompassEnabled = true
        mapSettings.isRotateGesturesEnabled = true
        mapSettings.isScrollGesturesEnabled = true
        mapSettings.isZoomGesturesEnabled = true
        val markerOptions = MarkerOptions()
        // This LatLng equals the camera target, so the marker sits at the map centre.
        markerOptions.position(LatLng(latitude, longitude))
        googleMap.addMarker(markerOptions)
        // The own-location layer is enabled only when fine location is granted; otherwise the map
        // still shows the marker.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
        }
    }
}
