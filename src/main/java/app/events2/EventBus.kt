/*
 * Publishes trip events through one process-wide subject, whose subscribers receive only events
 * posted after they subscribe.
 */
package app.events2

import io.reactivex.subjects.PublishSubject

object EventBus {
    @JvmField
    val bus: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun post(event: TripEvent) {
        bus.onNext(event)
    }
}
