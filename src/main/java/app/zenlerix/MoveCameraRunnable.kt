package app.zenlerix

/**
 * Holds map and update until run, then calls map.moveCamera(update).
 */
class MoveCameraRunnable(private val map: com.google.android.gms.maps.GoogleMap, private val update: com.google.android.gms.maps.CameraUpdate) : Runnable {
    override fun run() = map.moveCamera(update)
}
