/*
 * Declares what a transport map screen provides: map setup from options, animation toward bounds,
 * a marker icon and messages. It extends Consumer, typed on TransportOptionsView.
 */
package app.zenlerix

import android.graphics.drawable.Drawable
import app.ui.Consumer
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

interface TransportMapView : Consumer<TransportOptionsView> {
    fun animateToBounds(map: com.google.android.gms.maps.GoogleMap, edge: LatLng, boundsEdge: LatLngBounds)

    fun initializeMap(mapOptions: GoogleMapOptions)

    fun setMarkerIcon(logo: Drawable?)

    fun showMessage(message: String?)
}
