package app.zenlerix

/**
 * Holds map and update until run, then calls map.c(update).
 */
class MoveCameraRunnable(private val map: om.c, private val update: om.a_2) : Runnable {
    override fun run() = map.c(update)
}
