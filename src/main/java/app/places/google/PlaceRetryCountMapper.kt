/*
 * Wraps a retry count in a one-item Flowable for the autocomplete retry flatMap.
 */
package app.places.google

import io.reactivex.Flowable

object PlaceRetryCountMapper : Function1<Int, Flowable<Int>> {
    override fun invoke(retryCount: Int): Flowable<Int> {
        return Flowable.just(retryCount)
    }
}
