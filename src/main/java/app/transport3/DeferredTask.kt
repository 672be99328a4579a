/*
 * Runs one of two deferred actions, chosen by an integer code, and casts target and argument to
 * the types that code expects. Code 0 moves a GoogleMap camera. Every other code hands a
 * highest-priority transport context to the TransportRuntime uploader and then counts down a
 * latch, so that a waiting thread can go on.
 */
package app.transport3

import logging.Logger
import java.util.concurrent.CountDownLatch

class DeferredTask(val type: Int, val target: Any, val argument: Any) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val googleMap = target as com.google.android.gms.maps.GoogleMap
                val cameraUpdate = argument as com.google.android.gms.maps.CameraUpdate
                // An IllegalStateException from moveCamera is logged and swallowed, so a camera
                // update that the map cannot apply yet does not crash the Handler that ran this
                // task.
                try {
                    googleMap.moveCamera(cameraUpdate)
                } catch (e: IllegalStateException) {
                    Logger.logException(e)
                }
                return

            }
            else -> {
                // Forces the transport to send at the highest priority, then releases the latch
                val reportQueue = target as co.b
                val latch = argument as CountDownLatch
                val priority = com.google.android.datatransport.Priority.HIGHEST
                val transport = reportQueue.g
                if (transport !is dl.w_2<*>) {
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
                val transportContext = transport.a.withPriority(priority)
                com.google.android.datatransport.runtime.TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1)
                latch.countDown()
                return
            }
        }
    }
}
