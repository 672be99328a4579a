package appevents

import app.events2.EventBus
import app.events2.TripEvent

/** Hands [AppEvent]s to the app's event bus, where the navigation subscriber handles them. */
object AppEventBus {
    @JvmStatic
    fun publish(event: AppEvent) {
        when (event) {
            is AppEvent.Navigate -> EventBus.post(TripEvent.OpenDeepLink(event.destination))
        }
    }
}
