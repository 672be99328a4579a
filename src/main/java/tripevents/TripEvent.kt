package tripevents

/** Changes of the stored trips, posted with TripEventBus.post; the timeline reloads on each. */
sealed class TripEvent {
    /** Trips or trip items were added, edited, deleted or synced. */
    object Updated : TripEvent()
}
