/*
 * Handles the trip items loaded for a start date: picks one, maps it to a timeline UI model,
 * stores and shows it, and may move the model's start date to that item's time. Errors and empty
 * lists show the no-start-trips state. On every success, the optional callback receives the list
 * at the end.
 */
package app.tripedit

import app.trip.items.TripItem
import app.tripedit2.TripEditPresentationModel.TimelineItem
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate

class FirstTimelineItemObserver(
    private val presenter: TripEditPresenterImpl,
    private val timelineItemId: String?,
    private val date: LocalDate,
    private val callback: ((List<TripItem>) -> Unit)?
) : io.reactivex.observers.DisposableSingleObserver<List<TripItem>>() {

    override fun onError(e: Throwable) {
        logging.Logger.e(e)
        (presenter.view as TripEditActivity).showNoStartTrips()
    }

    override fun onSuccess(o: List<TripItem>) {
        @Suppress("UNCHECKED_CAST")
        val items = o as List<TripItem>
        if (items.isEmpty()) {
            (presenter.view as TripEditActivity).showNoStartTrips()
        } else {
            // Prefers the item whose timelineItemId matches the requested one, and otherwise takes
            // the first item.
            val startTripItem = if (timelineItemId != null) {
                items.firstOrNull { it.timelineItemId == timelineItemId } ?: items.first()
            } else {
                items.first()
            }
            val startTripRecyclerViewModel: TimelineItem? = presenter.navigator.toUiModel(
                tripItem = startTripItem,
                selectedDate = date,
                suggestion = null
            )
            presenter.tripEditModel.startTripItem = startTripRecyclerViewModel

            startTripRecyclerViewModel?.let {
                (presenter.view as TripEditActivity).showStartTrip(it)
            }

            // Reminders and accommodations supply their end time. Other types set startDate only
            // when they start on the selected day: an item starting at 09:00 that day moves
            // startDate to 09:00, while one starting the day before leaves it unchanged.
            when (startTripRecyclerViewModel) {
                is TimelineItem.Reminder,
                is TimelineItem.Accommodation -> {
                    presenter.tripEditModel.startDate = startTripItem.endDate
                }
                else -> {
                    if (startTripItem.startDate.toLocalDate() == date) {
                        presenter.tripEditModel.startDate = startTripItem.startDate
                    }
                }
            }
        }
        callback?.invoke(items)
    }
}
