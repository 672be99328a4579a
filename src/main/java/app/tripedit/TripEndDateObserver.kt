/*
 * Applies a single trip item chosen for the end of the trip. It maps the item against the model's
 * current end day, stores the resulting timeline item (null included), shows it when present, and
 * then adjusts endDate. Errors show the no-end-trips state and are logged.
 */
package app.tripedit

import app.trip.items.TripItem
import app.tripedit2.TripEditPresentationModel.TimelineItem
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity

class TripEndDateObserver(private val presenter: TripEditPresenterImpl) : io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>() {

    override fun onError(e: Throwable) {
        (presenter.view as TripEditActivity).showNoEndTrips()
        logging.Logger.e(e)
    }

    override fun onSuccess(o: app.trip.items.TripItem) {
        val tripItem = o as TripItem
        val endTripItem: TimelineItem? = with(presenter) {
            navigator.toUiModel(
                tripItem = tripItem,
                selectedDate = tripEditModel.endDate.toLocalDate(),
                suggestion = null
            )
        }
        presenter.tripEditModel.endTripItem = endTripItem
        endTripItem?.let {
            (presenter.view as TripEditActivity).showEndTrip(it)
        }
        // Meetings and car rentals set endDate to the item's start. Otherwise endDate takes the
        // item's end time only if the item ends on the day already held, so the day itself never
        // changes in that branch.
        when (endTripItem) {
            is TimelineItem.Meeting,
            is TimelineItem.CarRental -> {
                presenter.tripEditModel.endDate = tripItem.startDate
            }
            else -> {
                if (tripItem.endDate.toLocalDate() == presenter.tripEditModel.endDate.toLocalDate()) {
                    presenter.tripEditModel.endDate = tripItem.endDate
                }
            }
        }
    }
}
