package app.placemarkers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover2.DiscoverPresenter

/**
 * Tapping the discover map clears the current place selection (the map-click branch of
 * [ActionDispatcher], which the rest of that merged class keeps out of the build).
 */
class DiscoverMapClickListener(private val activity: DiscoverActivity) : GoogleMap.OnMapClickListener {
    override fun onMapClick(lng: LatLng) {
        (activity.presenter() as DiscoverPresenter).clearSelection()
    }
}
