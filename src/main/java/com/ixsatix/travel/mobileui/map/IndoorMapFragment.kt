package com.ixsatix.travel.mobileui.map

import android.os.Bundle
import android.os.RemoteException
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException

@StabilityInferred(parameters = 0)
class IndoorMapFragment : SupportMapFragment(), OnMapReadyCallback {
    var map: GoogleMap? = null
    var mapReadyCallback: ((GoogleMap) -> Unit)? = null

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        try {
            googleMap.isIndoorEnabled = true
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
        // The callback fires only if it was set before onMapReady runs; assigning it later never invokes
        // it.
        mapReadyCallback?.invoke(googleMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this as the OnMapReadyCallback; until onMapReady runs, map stays null and onPause/onResume skip
        // isIndoorEnabled.
        getMapAsync(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            map?.isIndoorEnabled = false
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            map?.isIndoorEnabled = true
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }
}
