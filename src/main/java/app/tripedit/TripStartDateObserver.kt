/*
 * Applies a single trip item chosen for the start of the trip. It maps the item against the
 * model's current start day, stores the result in tripEditModel (null included), shows it when
 * present, and then adjusts startDate. Errors show the no-start-trips state and are logged.
 */
package app.tripedit

import app.trip.items.TripItem
import app.tripedit2.TripEditPresentationModel.TimelineItem
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity

class TripStartDateObserver(private val presenter: TripEditPresenterImpl) : io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>() {

    override fun onError(e: Throwable) {
        (presenter.view as TripEditActivity).showNoStartTrips()
        logging.Logger.e(e)
    }

    override fun onSuccess(o: app.trip.items.TripItem) {
        val tripItem = o as TripItem
        val startTripRecyclerViewModel: TimelineItem? = with(presenter) {
            navigator.toUiModel(
                tripItem = tripItem,
                selectedDate = tripEditModel.startDate
                    .toLocalDate(),
                suggestion = null
            )
        }
        presenter.tripEditModel.startTripItem = startTripRecyclerViewModel
        startTripRecyclerViewModel?.let {
            (presenter.view as TripEditActivity).showStartTrip(it)
        }
        // Reminders and accommodations set startDate to the item's end. Otherwise startDate takes
        // the item's start time only if the item starts on the day already held; for example, an
        // 08:30 start on that day replaces the stored time but keeps the day.
        when (startTripRecyclerViewModel) {
            is TimelineItem.Reminder,
            is TimelineItem.Accommodation -> {
                presenter.tripEditModel.startDate = tripItem.endDate
            }
            else -> {
                if (tripItem.startDate.toLocalDate() == presenter.tripEditModel.startDate.toLocalDate()) {
                    presenter.tripEditModel.startDate = tripItem.startDate
                }
            }
        }
    }
}
