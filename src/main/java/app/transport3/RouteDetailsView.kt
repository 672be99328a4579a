/*
 * Callbacks a presenter uses to drive the route details screen: the from and to labels, a loading
 * indicator, messages and the map. As a Consumer, the view also receives the presenter it works
 * with.
 */
package app.transport3

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.ui.Consumer

interface RouteDetailsView : Consumer<RouteDetailsPresenter> {

    fun hideLoading()

    fun setToText(location: String)

    fun showMessage(message: String, show: Boolean)

    fun showRouteOnMap(googleMap: com.google.android.gms.maps.GoogleMap, position: LatLng, bounds: LatLngBounds)

    fun addMapFragment(googleMapOptions: GoogleMapOptions)

    fun showLoading()

    fun setFromText(location: String)

}
