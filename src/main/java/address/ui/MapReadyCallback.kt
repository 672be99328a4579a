/*
 * Handles a ready map in one of two ways chosen by kind, casting target to the type that kind
 * expects. Kind 0 places a marker on a coordinate and moves the camera there. Any other kind
 * removes the map's controls, registers a loaded callback and hands the map to a
 * TransportOptionsFragment. Passing a target of the wrong type for its kind throws a
 * ClassCastException.
 */
package address.ui

import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal class MapReadyCallback(
    private val target: Any,
    private val kind: Int
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        when (kind) {
            0 -> {
                val coordinate = target as CoordinatePresentationModel
                val marker = MarkerOptions()
                marker.position(LatLng(coordinate.latitude, coordinate.longitude))
                googleMap.addMarker(marker)
                // Centres the camera on the marker's position at zoom level 15.
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(coordinate.latitude, coordinate.longitude),
                        15f
                    )
                )
            }
            else -> {
                val fragment = target as TransportOptionsFragment
                val uiSettings = googleMap.uiSettings
                // (inlined UiSettings setters: a static card map without controls or gestures)
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isCompassEnabled = false
                uiSettings.setAllGesturesEnabled(false)
                // The fragment receives the map object itself, plus a callback that runs once the
                // map has loaded.
                googleMap.setOnMapLoadedCallback(TransportMapLoadedCallback(fragment))
                fragment.mapCallback = googleMap
            }
        }
    }
}
