package app.solmemex

import android.Manifest
import android.content.pm.PackageManager
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Centres the map on the given position, sets up its UI settings, marks the position and
 * shows the own location when the fine location permission is granted.
 */
internal class MapSetupCallback(
    private val latitude: Double,
    private val longitude: Double,
    private val activity: SolmeMexActivity
) : (om.c) -> Unit {
    override fun invoke(googleMap: om.c) {
        val mapDelegate = googleMap.a
        val location = LatLng(latitude, longitude)
        // Calls into the map delegate may fail remotely; they are rethrown unchecked
        val cameraUpdate = try {
            val factory = om.b.a
            wl.g_2.k(factory, "CameraUpdateFactory is not initialized")
            // Zoom level 18 is street level; the camera centres on the same coordinates that the
            // marker uses below.
            val update = factory.V(location, 18.0F)
            wl.g_2.j(update)
            update
        } catch (ex: RemoteException) {
            throw qm.e(ex)
        }
        try {
            mapDelegate.X(cameraUpdate)
        } catch (ex: RemoteException) {
            throw qm.e(ex)
        }
        val mapSettings = googleMap.g()
        mapSettings.a(true)
        val settingsDelegate = mapSettings.a as pm.f
        mapSettings.c()
        try {
            settingsDelegate.a0()
        } catch (ex: RemoteException) {
            throw qm.e(ex)
        }
        try {
            settingsDelegate.C0()
        } catch (ex: RemoteException) {
            throw qm.e(ex)
        }
        try {
            settingsDelegate.B0()
        } catch (ex: RemoteException) {
            throw qm.e(ex)
        }
        try {
            settingsDelegate.S()
        } catch (ex: RemoteException) {
            throw qm.e(ex)
        }
        val markerOptions = MarkerOptions()
        // This LatLng equals the camera target, so the marker sits at the map centre.
        markerOptions.d = LatLng(latitude, longitude)
        googleMap.a(markerOptions)
        // The own-location layer is enabled only when fine location is granted; otherwise the map
        // still shows the marker.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                mapDelegate.F0(true)
            } catch (ex: RemoteException) {
                throw qm.e(ex)
            }
        }
    }
}
