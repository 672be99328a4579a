/*
 * Computes how far each trip hotel lies from a Discover place and sends every hotel within range
 * to the activity as a distance label for that place. Each hotel's start coordinate is measured
 * against the place's coordinate with the haversine distance. Errors are only logged.
 */
package discover2

import discover.model.coordinate
import discover.model.discoverPlaceSource
import app.valbetec.haversineDistance
import app.trip.items.TripItemHotelModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover.model.DiscoverDistance
import discover.model.DiscoverPlacePresentationModel
import app.mapper.CoordinateMapper
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class HotelDistanceObserver(
    private val presenter: DiscoverPresenter,
    private val hotel: DiscoverPlacePresentationModel
) : DisposableSingleObserver<List<TripItemHotelModel>>() {

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(
                e,
                "e",
                "getDistanceToHotel() - onError() called with: e = [",
                e,
                ']'
            )
        )
    }

    override fun onSuccess(result: List<TripItemHotelModel>) {
        // Distances are truncated to whole meters, so 1234.9 becomes 1234. Labels are sent one per
        // qualifying hotel, in list order, all for the same place source.
        result
            .map { model ->
                DiscoverDistance.HotelLocation(
                    name = model.name,
                    distanceInMeters = model.startCoordinate!!.haversineDistance(
                        CoordinateMapper.toApplication(hotel.coordinate)
                    ).toInt()
                )
            }
            // only hotels closer than 200 km are shown
            .filter {
                // The comparison is strict: a hotel at exactly 200000 m is dropped, and one at
                // 199999 m is kept.
                it.distanceInMeters < 200000
            }
            .forEach {
                with(presenter) {
                    val source = hotel.discoverPlaceSource
                    (view as DiscoverActivity).updateDistanceLabel(
                        source = source,
                        distance = it
                    )
                }
            }
    }
}
