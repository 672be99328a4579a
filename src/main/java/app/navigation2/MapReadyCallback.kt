/*
 * When the map is ready, turns off the compass, toolbar, indoor picker and all gestures, so the
 * map stays static. It registers the fragment's onMapLoaded for the load event, and only then
 * hands the configured map to the fragment.
 */
package app.navigation2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment

class MapReadyCallback(private val fragment: AddMeetingFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.apply {
            uiSettings.apply {
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isIndoorLevelPickerEnabled = false
                setAllGesturesEnabled(false)
            }

            setOnMapLoadedCallback(fragment::onMapLoaded)

            fragment.googleMap = this
        }
    }
}
