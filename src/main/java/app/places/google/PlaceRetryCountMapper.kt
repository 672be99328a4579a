package app.places.google

import io.reactivex.Flowable as h_2

/**
 * This object is stateless, so one instance serves every autocomplete request.
 */
object PlaceRetryCountMapper : Function1<Int, h_2<Int>> {
    override fun invoke(retryCount: Int): h_2<Int> {
        return h_2.just(retryCount)
    }
}
