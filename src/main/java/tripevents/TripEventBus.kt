package tripevents

import app.events2.EventBus
import io.reactivex.Observable

/** Trip events posted on the app's event bus (app.events2.EventBus.bus). */
object TripEventBus {
    @JvmField
    val events: Observable<Any> = EventBus.bus

    @JvmStatic
    fun post(event: TripEvent) = EventBus.bus.onNext(event)
}
