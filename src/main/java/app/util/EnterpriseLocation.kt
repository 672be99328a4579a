package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

/**
 * Blocking read of the device location for callers already on a background thread (the ISOS
 * country lookup reads it on the io scheduler).
 */
object EnterpriseLocation {

    /**
     * The last known location, or a fresh fix when [fresh] is set. [timeoutMillis] bounds the wait
     * (null waits until the location services answer). Throws IllegalStateException when no location
     * is available, so an Rx chain ends in onError.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun get(context: Context, fresh: Boolean, timeoutMillis: Long?): Location {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val task: Task<Location> =
            if (fresh) client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null) else client.lastLocation
        val location = if (timeoutMillis != null) Tasks.await(task, timeoutMillis, TimeUnit.MILLISECONDS) else Tasks.await(task)
        return location ?: throw IllegalStateException("No location available")
    }
}
