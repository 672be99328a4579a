/*
 * Opens a fullscreen map when the embedded map is tapped: the click handler packs the collected
 * polylines, markers and bounds into a MapOverlayInformation extra and starts
 * FullscreenMapActivity from the presenter's activity.
 */
package app.zenlerix

import android.content.Intent
import com.ixsatix.travel.transportation.FullscreenMapActivity
import com.ixsatix.travel.transportation.MapOverlayInformation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class FullscreenMapClickListener(
        val owner: RouteMapPresenter,
        val polyLines: ArrayList<PolylineOptions>,
        val markers: ArrayList<MarkerOptions>,
        val boundsBuilder: LatLngBounds.Builder
) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        // Bounds are built on every tap, so they cover all points added to the builder so far;
        // build() throws if no point was ever included. The tapped coordinate is ignored.
        val information = MapOverlayInformation(polyLines, markers, boundsBuilder.build())
        val context = owner.activity
        val intent = Intent(context, FullscreenMapActivity::class.java)
        intent.putExtra("mapOverlayInformation", information)
        context.startActivity(intent)
    }
}
