package app.cache

import app.eventbus.EventBusEntry
import app.eventbus.EventBusKey

/**
 * Process-wide singleton, so every caller shares these same three instances.
 */
object SharedCaches {
    @JvmField
    val objectCache = EventBusKey<Any>()

    // multiple item in an array
    @JvmField
    val listCache = ArrayList<Any>()

    @JvmField
    val featureCache = EventBusEntry<Any>()
}
