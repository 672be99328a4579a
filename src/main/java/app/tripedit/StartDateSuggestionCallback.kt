/*
 * Receives the candidate trip items loaded for a chosen start date. When there are more than one,
 * it opens the trip item selector for the start endpoint; with zero or one item it does nothing.
 */
package app.tripedit

import app.trip.items.TripItem
import app.tripedit2.TripEndpoint
import app.util2.isSameDay
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate

class StartDateSuggestionCallback(
    private val presenter: TripEditPresenterImpl,
    private val date: LocalDate
) : Function1<List<TripItem>, Unit> {

    override fun invoke(tripItems: List<TripItem>) {
        if (tripItems.size > 1) {
            val areSameDates = presenter.tripEditModel.startDate.isSameDay(presenter.tripEditModel.endDate)
            val view = presenter.view as TripEditActivity
            // On a same-day trip, the end item's sort index is passed as minSortIndex; otherwise
            // neither bound is set.
            if (areSameDates) {
                view.openTripItemSelector(
                    selectedDate = date,
                    endpoint = TripEndpoint.Start,
                    minSortIndex = presenter.tripEditModel.endTripItem?.sortIndex,
                    maxSortIndex = null
                )
            } else {
                view.openTripItemSelector(
                    selectedDate = date,
                    endpoint = TripEndpoint.Start,
                    minSortIndex = null,
                    maxSortIndex = null
                )
            }
        }
    }
}
