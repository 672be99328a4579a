package app.startup2

import android.content.Context
import android.location.Location
import android.location.LocationManager

internal object LastKnownLocationResolver {
    /**
     * Chooses between a fresh location and the last known location of a provider.
     *
     * If useGPS is false, the last known Network location is compared against the last
     * known GPS location. If useGPS is true and no fresh location is given, the last
     * known GPS location is returned as is.
     *
     * The last known location is used when it is:
     * - more than two minutes newer than the fresh location
     * - more accurate than the fresh location
     * - newer and not less accurate
     * - newer, less accurate by no more than 200 and from the same provider
     * It is never used when it is more than two minutes older. Without a last known
     * location the fresh location is returned.
     */
    fun getBestLastKnownLocation(context: Context, useGPS: Boolean, freshLocation: Location?): Location? {
        val locationProvider = if (useGPS) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Null when the provider has no cached fix.
        val lastKnownLocation = locationManager.getLastKnownLocation(locationProvider)

        // Only the GPS pass with a fresh location compares; the network pass calls back once with
        // useGPS true and its cached fix as the fresh one, so it cannot recurse further.
        return if (useGPS && freshLocation != null) {
            val useLastLocation = if (lastKnownLocation != null) {
                // Positive when lastKnownLocation is newer, in milliseconds; e.g. 150000 exceeds
                // TWO_MINUTES (120000).
                val timeDelta = lastKnownLocation.time - freshLocation.time
                val isSignificantlyNewer = timeDelta > TWO_MINUTES
                val isSignificantlyOlder = timeDelta < -TWO_MINUTES
                val isNewer = timeDelta > 0L

                // A lastKnownLocation more than two minutes newer is always used
                if (isSignificantlyNewer) true
                // If lastKnownLocation is more than two minutes older it should not be used
                else if (isSignificantlyOlder) false
                else {
                    // Check accuracy
                    val accuracyDelta = (lastKnownLocation.accuracy - freshLocation.accuracy).toInt()
                    // Accuracy is a radius in metres, so larger means less accurate; the delta is
                    // truncated to Int, e.g. 30.9 - 30.2 gives 0 and counts as equally accurate.
                    val isLessAccurate = accuracyDelta > 0
                    val isMoreAccurate = accuracyDelta < 0
                    val isSignificantlyLessAccurate = accuracyDelta > 200

                    // Check if data is from the same provider
                    val providersAreTheSame = lastKnownLocation.provider == freshLocation.provider

                    // Determine which location to use based on time and accuracy
                    if (isMoreAccurate) true
                    else if (isNewer && !isLessAccurate) true
                    else if (isNewer && !isSignificantlyLessAccurate && providersAreTheSame) true
                    else false
                }
            } else false

            if (useLastLocation) lastKnownLocation
            else freshLocation
        } else if (!useGPS) {
            // Compare the cached network location with the cached GPS location
            getBestLastKnownLocation(context, true, lastKnownLocation)
        } else lastKnownLocation
    }

    @Suppress("SameParameterValue")
    private const val TWO_MINUTES = 1000 * 60 * 2
}
