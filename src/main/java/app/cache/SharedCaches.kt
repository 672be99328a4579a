/*
 * Holds app-wide shared state: a PublishSubject that emits only to current subscribers, a mutable
 * list, and a BehaviorSubject that replays its latest value to new subscribers.
 */
package app.cache

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object SharedCaches {
    @JvmField
    val objectCache: PublishSubject<Any> = PublishSubject.create()

    // multiple item in an array
    @JvmField
    val listCache = ArrayList<Any>()

    @JvmField
    val featureCache: BehaviorSubject<Any> = BehaviorSubject.create()
}
