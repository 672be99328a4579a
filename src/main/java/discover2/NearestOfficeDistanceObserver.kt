/*
 * Shows the distance from a Discover place to the nearest office. A present result becomes an
 * office distance label for the place's source, an empty result changes nothing, and errors are
 * only logged.
 */
package discover2

import discover.model.coordinate
import discover.model.discoverPlaceSource
import app.place2.OfficeDistanceModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover.model.DiscoverDistance
import discover.model.DiscoverPlacePresentationModel
import io.reactivex.observers.DisposableSingleObserver
import java.util.Optional
import logging.Logger

class NearestOfficeDistanceObserver(
    private val presenter: DiscoverPresenter,
    private val location: DiscoverPlacePresentationModel
) : DisposableSingleObserver<Optional<OfficeDistanceModel>>() {

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(
                e,
                "e",
                "getDistanceToNearestOffice() - onError() called with: e = [",
                e,
                ']'
            )
        )
    }

    override fun onSuccess(result: Optional<OfficeDistanceModel>) {

        // An empty Optional leaves the view untouched, so any label already shown stays as it was.
        if (result.isPresent) {

            val office = result.get()

            // The office distance is truncated to whole meters, so 850.7 m is shown as 850.
            with(presenter) {

                val source = location.discoverPlaceSource

                (view as DiscoverActivity).updateDistanceLabel(
                    source = source,
                    distance = DiscoverDistance.OfficeLocation(
                        name = office.name,
                        distanceInMeters = office.distance.meters.toInt()
                    )
                )
            }
        }
    }
}
