/*
 * Stores now as the upcoming-trips timestamp; the trips argument is ignored.
 */
package app.trips

import org.joda.time.DateTime

class StoreUpcomingTripsTimestampAfterSave(
    private val useCase: GetLatestTripsUseCase
) : (TripsBetween) -> Unit {

    override fun invoke(trips: TripsBetween) {
        useCase.preferencesHelper.setLastKnownUpcomingTripsTimestamp(DateTime.now())
    }
}
