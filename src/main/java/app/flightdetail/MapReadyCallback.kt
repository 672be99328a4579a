/*
 * Sets up the map once it is ready. The toolbar, zoom controls, compass and all gestures are
 * turned off, so it acts as a fixed preview. Taps on a marker or on the map open the airport map
 * at that position.
 */
package app.flightdetail

import app.flightdetail2.openAirportMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class MapReadyCallback(val activity: FlightDetailActivity) : OnMapReadyCallback {
  override fun onMapReady(map: GoogleMap) {
    val settings = map.uiSettings
    settings.isMapToolbarEnabled = false
    settings.isZoomControlsEnabled = false
    settings.isCompassEnabled = false
    settings.setAllGesturesEnabled(false)
    // Returning true consumes the marker click, so the map's default marker handling does not also
    // run.
    map.setOnMarkerClickListener { activity.presenter.openAirportMap(it.position.latitude, it.position.longitude); true }
    map.setOnMapClickListener { activity.presenter.openAirportMap(it.latitude, it.longitude) }
    // The map is stored on the activity only after its settings and listeners are in place.
    activity.mapState = map
  }
}
