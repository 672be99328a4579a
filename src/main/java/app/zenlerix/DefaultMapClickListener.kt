package app.zenlerix

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Marker taps on the route preview maps are consumed, so the map neither opens an info window nor
 * moves the camera (the map itself opens the full-screen map).
 */
class DefaultMapClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = true
}
