/*
 * Second stage of the trip detail load. It turns the received trip items into requests through the
 * presenter's tripCardsLoader and, when the evveNex feature flag is on and at least one request
 * exists, shows the EvveNex loader and runs tripNavigator with the given observer. Errors are only
 * logged.
 */
package app.tripdetail

import binding.ActivityDetailTripBinding
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import bravivan.GetEvveNexUseCase
import io.reactivex.observers.DisposableSingleObserver
import app.trip.items.TripItem
import logging.Logger

internal class EvveNexSubscriber(
    private val presenter: TripDetailPresenter,
    private val origin: TripFeature,
    private val observer: FourthActionSemantics
) : DisposableSingleObserver<List<TripItem>>() {


    override fun onSuccess(t: List<TripItem>) {
        presenter.run {
            val gateway = tripCardsLoader

            // Items for which toRequestModel returns null are dropped, so an empty list means no
            // item produced a request.
            val requests = t.mapNotNull {
                gateway.toRequestModel(
                    it)
            }

            when {
                !appConfiguration.get().features.wave.evveNex || requests.isEmpty() -> Throwable(
                    "No items")
                else -> {
                    // The scroll runs only for the EvveNex origin and is posted to the scroll
                    // view, so it executes after the current UI work.
                    if (origin == TripFeature.EvveNex) {
                        val activity = view as TripDetailActivity
                        (activity.binding as ActivityDetailTripBinding).scrollView.post(
                            EvveNexScrollRunnable(activity))
                    }

                    (view as TripDetailActivity).setEvveNexLoaderVisible(true)

                    val evveNex = GetEvveNexUseCase.Params(requests)

                    tripNavigator.execute(observer, evveNex)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        Logger.e(e)
    }

}
