package com.ixsatix.travel.mobileui.map

import android.os.Bundle
import android.os.RemoteException
import androidx.compose.runtime.internal.StabilityInferred
import om.c
import om.d_2
import om.f
import qm.e

@StabilityInferred(parameters = 0)
class IndoorMapFragment : d_2(), f {
    var map: c? = null
    var mapReadyCallback: ((c) -> Unit)? = null

    override fun J(googleMap: c) {
        map = googleMap
        try {
            googleMap.a.d0(true)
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
        a(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            map?.a?.d0(false)
        } catch (remoteException: RemoteException) {
            throw e(remoteException)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            map?.a?.d0(true)
        } catch (remoteException: RemoteException) {
            throw e(remoteException)
        }
    }
}
