package app.util

import android.content.Context
import android.location.Location
import app.startup2.LastKnownLocationResolver

/**
 * Blocking read of the device location for callers already on a background thread (the ISOS
 * country lookup reads it on the io scheduler): the app's best last known location
 * ([LastKnownLocationResolver], as the assistance centre list reads it).
 */
object EnterpriseLocation {

    /**
     * The best last known location ([useGPS] and [freshLocation] as in
     * LastKnownLocationResolver.getBestLastKnownLocation). Throws IllegalStateException when no
     * location is available, so an Rx chain ends in onError.
     */
    @JvmStatic
    fun get(context: Context, useGPS: Boolean, freshLocation: Location?): Location =
        LastKnownLocationResolver.getBestLastKnownLocation(context, useGPS, freshLocation)
            ?: throw IllegalStateException("No location available")
}
