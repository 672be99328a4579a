/*
 * Opens the route map full screen when the small map is tapped. It passes the same polyline and
 * marker lists, together with bounds built from the shared builder.
 */
package app.transport.options

import android.content.Intent
import com.ixsatix.travel.transportation.FullscreenMapActivity
import com.ixsatix.travel.transportation.MapOverlayInformation
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class SolmeMexClickListener(
    private val fragment: TransportOptionsFragment,
    private val polyLines: ArrayList<PolylineOptions>,
    private val markers: ArrayList<MarkerOptions>,
    private val boundsBuilder: LatLngBounds.Builder
) : com.google.android.gms.maps.GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        // Bounds are built at the moment of the tap, so they cover every point added to the
        // builder before then; LatLngBounds.Builder.build throws if no point was ever included.
        val bounds = boundsBuilder.build()
        val mapInformation = MapOverlayInformation(
            polyLines, markers,
            bounds
        )
        val intent = Intent(fragment.activity, FullscreenMapActivity::class.java)
        intent.putExtra("mapOverlayInformation", mapInformation)
        fragment.activity?.startActivity(intent)
    }
}
