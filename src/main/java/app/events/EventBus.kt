/*
 * Global bus that sends each posted event to two subjects. The PublishSubject reaches only current
 * subscribers, while the BehaviorSubject also replays the latest event to new subscribers.
 */
package app.events

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal object EventBus {

    val subject: PublishSubject<Any> = PublishSubject.create()
    val serializedSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    fun post(event: BusEvent) {
        subject.onNext(event)
        serializedSubject.onNext(event)
    }

}
