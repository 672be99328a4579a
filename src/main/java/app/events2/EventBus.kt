package app.events2

import subjects.EventBusKey

object EventBus {
    @JvmField
    val bus = EventBusKey<Any>()

    /**
     * Only TripEvent values can be posted here, though the bus itself is typed Any.
     */
    @JvmStatic
    fun post(event: TripEvent) {
        bus.onNext(event)
    }
}
