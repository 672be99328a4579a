package app.trips

import org.joda.time.LocalDate

class SaveLastKnownTripsMapper(
    private val useCase: GetLatestTripsUseCase,
    private val fromDate: LocalDate,
    private val toDate: LocalDate
) : Function1<TripsBetween, ws.y_2<TripsBetween>> {

    /**
     * Saves under the window given at construction, not one taken from the trips.
     */
    override fun invoke(trips: TripsBetween): ws.y_2<TripsBetween> {
        val save = useCase.tripsRepository
            .saveTripsWithItems(trips, fromDate, toDate)
        // Emits the trips once saving has completed
        return lt.c(ws.y_2.f(trips), save)
    }
}
