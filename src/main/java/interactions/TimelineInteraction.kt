package interactions

/** Requests for the timeline from outside the list (deep links). */
sealed class TimelineInteraction {
    /** Open the actionable [actionableId] of the trip item [tripItemId]. */
    data class Open(val tripItemId: String, val actionableId: String) : TimelineInteraction()

    /** An Open that is waiting for the timeline items to be loaded. */
    data class Pending(val tripItemId: String, val actionableId: String) : TimelineInteraction()
}
