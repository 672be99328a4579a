/*
 * Receives the candidate trip items loaded for a chosen end date. When there are more than one, it
 * opens the trip item selector for the end endpoint so the user can pick among them; with zero or
 * one item it does nothing.
 */
package app.tripedit

import app.trip.items.TripItem
import app.tripedit2.TripEndpoint
import app.util2.isSameDay
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate

class EndDateSuggestionCallback(
    private val presenter: TripEditPresenterImpl,
    private val date: LocalDate
) : Function1<List<TripItem>, Unit> {

    override fun invoke(tripItems: List<TripItem>) {
        if (tripItems.size > 1) {
            val areSameDates = presenter.tripEditModel.startDate.isSameDay(presenter.tripEditModel.endDate)
            val view = presenter.view as TripEditActivity
            // When start and end fall on the same day, the start item's sort index becomes
            // minSortIndex; otherwise the selector opens with no bounds.
            if (areSameDates) {
                view.openTripItemSelector(
                    selectedDate = date,
                    endpoint = TripEndpoint.End,
                    minSortIndex = presenter.tripEditModel.startTripItem?.sortIndex,
                    maxSortIndex = null
                )
            } else {
                view.openTripItemSelector(
                    selectedDate = date,
                    endpoint = TripEndpoint.End,
                    minSortIndex = null,
                    maxSortIndex = null
                )
            }
        }
    }
}
