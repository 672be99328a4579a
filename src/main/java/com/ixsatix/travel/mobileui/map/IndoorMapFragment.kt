package com.ixsatix.travel.mobileui.map

import android.os.Bundle
import android.os.RemoteException
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.maps.GoogleMap as c
import com.google.android.gms.maps.SupportMapFragment as d_2
import com.google.android.gms.maps.OnMapReadyCallback as f
import com.google.android.gms.maps.model.RuntimeRemoteException as e

@StabilityInferred(parameters = 0)
class IndoorMapFragment : d_2(), f {
    var map: c? = null
    var mapReadyCallback: ((c) -> Unit)? = null

    override fun onMapReady(googleMap: c) {
        map = googleMap
        try {
            googleMap.isIndoorEnabled = true
        } catch (remoteException: RemoteException) {
            throw e(remoteException)
        }
        // The callback fires only if it was set before J runs; assigning it later never invokes
        // it.
        mapReadyCallback?.invoke(googleMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this as the f callback; until J runs, map stays null and onPause/onResume skip
        // d0.
        getMapAsync(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            map?.isIndoorEnabled = false
        } catch (remoteException: RemoteException) {
            throw e(remoteException)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            map?.isIndoorEnabled = true
        } catch (remoteException: RemoteException) {
            throw e(remoteException)
        }
    }
}
