/*
 * Opens a full-screen map when the embedded map is clicked, and passes on the route's polylines,
 * markers and bounds as the "mapOverlayInformation" extra. The click position is ignored.
 */
package app.transport3

import android.content.Intent
import com.ixsatix.travel.transportation.FullscreenMapActivity
import com.ixsatix.travel.transportation.MapOverlayInformation
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class FullscreenMapLauncher(
    val host: TimelineRoutePresenter,
    val waypointPolyLines: ArrayList<PolylineOptions>,
    val waypointMarkers: ArrayList<MarkerOptions>,
    val boundsBuilder: LatLngBounds.Builder
) : com.google.android.gms.maps.GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        // The bounds builder is built at click time, so it includes every point added before the
        // click. LatLngBounds.Builder.build throws IllegalStateException if no point was ever
        // included.
        val overlayInformation = MapOverlayInformation(
            waypointPolyLines,
            waypointMarkers,
            boundsBuilder.build()
        )
        val activity = host.activity
        val intent = Intent(activity, FullscreenMapActivity::class.java)
        intent.putExtra("mapOverlayInformation", overlayInformation)
        activity.startActivity(intent)
    }

}
