/*
 * Lists the actions a timeline card can offer, each pairing a title used for analytics with the
 * text shown on its button.
 */
package app.ixrelix

sealed class TimelineAction(
    open val analyticsTitle: String,
    open val actionText: String
) {
    object TravelDocumentsAction : TimelineAction("TravelDocuments", "Let's go!")
    object TransportOptionsAction : TimelineAction("Transport options", "Show options")
    object InsuranceAction : TimelineAction("Insurance", "Let's go!")
    object OnlineCheckInAction : TimelineAction("Online check-in", "Check In Now")
    object AlternateFlightsAction : TimelineAction("Alternate flights", "Show options")
    object ISOSAction : TimelineAction("iSOS", "Country advice")
    object AnvilGarveNexAction : TimelineAction("Anvil", "Country advice")
    object RefuelAction : TimelineAction("Refuel", "")
    object ExpenseAction : TimelineAction("Expense", "Let's go!")
    object ReviewAction : TimelineAction("Review", "Reviews")
    object ExploreAction : TimelineAction("Explore", "Explore")
    /**
     * Custom covers any action outside the fixed objects; as a data class it compares equal by
     * both strings, while each object compares by identity.
     */
    data class Custom(
        override val analyticsTitle: String,
        override val actionText: String
    ) : TimelineAction(analyticsTitle, actionText)
}
