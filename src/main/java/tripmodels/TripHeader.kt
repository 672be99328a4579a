package tripmodels

/** The timeline row that starts a trip. */
object TripHeader {
    /** Presentation id of the trip's first timeline row: its start item, or the trip itself. */
    @JvmStatic
    fun presentationIdOf(trip: TripPresentationModel): String = trip.startTimelineItemId ?: trip.id
}
