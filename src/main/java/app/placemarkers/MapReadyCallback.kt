/*
 * Configures the discover map once it is ready. It sets the location layer, hides built-in
 * controls and wires location-button, camera-idle, marker and map-click listeners. It then stores
 * the map on the activity, loads upcoming trips and places the camera. The camera uses the first
 * available of a pending location, a saved camera state, or the current location when the layer is
 * on.
 */
package app.placemarkers

import android.os.RemoteException
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import discover2.MapCenterObserver
import discover2.DiscoverItemsObserver
import discover2.DiscoverPresenter
import discover2.*
import location.ScreenListeners
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import org.joda.time.DateTime
import org.joda.time.base.AbstractInstant

class MapReadyCallback(
    val myLocationEnabled: Boolean,
    val activity: DiscoverActivity
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // A RemoteException from the delegate is rethrown as RuntimeRemoteException, which stops the
        // rest of the setup.
        try {
            googleMap.isMyLocationEnabled = myLocationEnabled
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val uiSettings = googleMap.uiSettings
        uiSettings.isCompassEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.setZoomControlsEnabled(false)
        // The button callback returns true, so the presenter's own location lookup replaces the
        // map's default recentring.
        val locationButtonListener = CallbackAdapter(activity)
        try {
            googleMap.setOnMyLocationButtonClickListener(locationButtonListener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // On camera idle, this listener records the visible region and schedules a region search
        // after 500 ms.
        val cameraIdleListener = MsalAccountSubscriber(googleMap, activity)
        try {
            googleMap.setOnCameraIdleListener(cameraIdleListener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap.setOnMarkerClickListener(ScreenListeners(activity))
        googleMap.setOnMapClickListener(DiscoverMapClickListener(activity))
        // Stored before the camera steps below, which read the map back from the presenter's view
        // and skip camera moves while it is null.
        activity.map = googleMap

        val presenter = activity.presenter() as DiscoverPresenter
        val cachedTimeStamp: AbstractInstant? = presenter.preferences.getLastKnownUpcomingTripsTimestamp()
        val oneDayAgo = DateTime.now().minusDays(1)
        // Recent cached trips are reused; otherwise they are fetched again.
        if (cachedTimeStamp != null && !cachedTimeStamp.isBefore(oneDayAgo)) {
            presenter.getUpcomingTrips.execute(DiscoverItemsObserver(presenter, null), null)
        } else {
            presenter.refreshUpcomingTrips(DiscoverItemsObserver(presenter, null))
        }

        val pendingLocation = presenter.pendingLocation
        val view = presenter.view
        if (pendingLocation != null) {
            val discoverActivity = view as DiscoverActivity
            val map = discoverActivity.map
            if (map != null) {
                val target = LatLng(pendingLocation.latitude, pendingLocation.longitude)
                // A pending location animates in at zoom 15 with no tilt or bearing. It is cleared
                // afterwards even when no map is set, so it is used at most once.
                map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target, 15.0f, 0.0f, 0.0f)))
            }
            presenter.pendingLocation = null
        } else {
            val cameraState = DiscoverPresenter.savedCameraState
            if (cameraState != null) {
                val discoverActivity = view as DiscoverActivity
                val center = cameraState.center
                val map = discoverActivity.map
                if (map != null) {
                    val target = LatLng(center.latitude, center.longitude)
                    // A saved camera state is restored without animation and keeps its zoom, tilt
                    // and bearing.
                    map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(target, cameraState.zoom, cameraState.tilt, cameraState.bearing)
                        )
                    )
                }
            } else if (myLocationEnabled) {
                presenter.getCurrentLocation.execute(MapCenterObserver(presenter), null)
            }
        }
    }
}
