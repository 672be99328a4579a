/*
 * Handles the trip items loaded for an end date: picks one, maps it to a timeline UI model, stores
 * and shows it, and may move the model's end date to that item's time. Errors and empty lists show
 * the no-end-trips state. On every success, the optional callback receives the list at the end.
 */
package app.tripedit

import app.trip.items.TripItem
import app.tripedit2.TripEditPresentationModel.TimelineItem
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate

class LastTimelineItemObserver(
    private val presenter: TripEditPresenterImpl,
    private val timelineItemId: String?,
    private val date: LocalDate,
    private val callback: ((List<TripItem>) -> Unit)?
) : io.reactivex.observers.DisposableSingleObserver<List<TripItem>>() {

    override fun onError(e: Throwable) {
        logging.Logger.e(e)
        (presenter.view as TripEditActivity).showNoEndTrips()
    }

    override fun onSuccess(o: List<TripItem>) {
        @Suppress("UNCHECKED_CAST")
        val items = o as List<TripItem>

        if (items.isEmpty()) {
            (presenter.view as TripEditActivity).showNoEndTrips()
        } else {
            // Prefers the item whose timelineItemId matches the requested one, and otherwise takes
            // the last item.
            val endTripItem = if (timelineItemId != null) {
                items.firstOrNull { it.timelineItemId == timelineItemId } ?: items.last()
            } else {
                items.last()
            }
            val endTripRecyclerViewModel: TimelineItem? = presenter.navigator.toUiModel(
                tripItem = endTripItem,
                selectedDate = date,
                suggestion = null
            )
            presenter.tripEditModel.endTripItem = endTripRecyclerViewModel
            endTripRecyclerViewModel?.let {
                (presenter.view as TripEditActivity).showEndTrip(it)
            }
            // Meetings and car rentals supply their start time. Other types set endDate only when
            // they end on the selected day: an item ending at 18:00 that day moves endDate to
            // 18:00, while one ending the next day leaves it unchanged.
            when (endTripRecyclerViewModel) {
                is TimelineItem.Meeting,
                is TimelineItem.CarRental -> {
                    presenter.tripEditModel.endDate = endTripItem.startDate
                }
                else -> {
                    if (endTripItem.endDate.toLocalDate() == date) {
                        presenter.tripEditModel.endDate = endTripItem.endDate
                    }
                }
            }
        }
        callback?.invoke(items)
    }
}
