package timeline

import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

/**
 * An actionable (minovo) shown on the timeline next to a trip item: either one the server sent
 * (Actionable) or one the app generates from the item (check-in, check-out, review, ...).
 */
sealed class TimelineItem {
    abstract val actionableContext: ActionableContext

    data class Actionable(
        val id: String,
        val timelineItemId: String,
        val analyticsTitle: String,
        val templateType: String,
        val visibleFrom: DateTime?,
        val visibleTo: DateTime?,
        val tripItemId: String,
        val supplier: Supplier?,
        val tintColor: Int?,
        val summary: String,
        val imageUrl: String,
        val title: String?,
        val descriptionText: String,
        val actionIndicationText: String,
        val action: Action,
        val showActionButton: Boolean,
        override val actionableContext: ActionableContext
    ) : TimelineItem() {
        data class Supplier(val iconUrl: String, val title: String)

        data class Action(
            val title: String,
            val analyticsTitle: String,
            val packageName: String?,
            val deepLink: String?,
            val websiteUrl: String?
        )
    }

    /** Directions to the item shortly before it starts. */
    data class CheckInActionable(
        val fromName: String?,
        val fromCoordinate: CoordinateApplicationModel?,
        val toName: String,
        val toCoordinate: CoordinateApplicationModel,
        val time: DateTime,
        val context: ActionableContext
    ) : TimelineItem() {
        override val actionableContext: ActionableContext get() = context
    }

    /** Explore around the item's place. */
    data class CheckOutActionable(
        val itemCoordinate: CoordinateApplicationModel,
        val context: ActionableContext
    ) : TimelineItem() {
        override val actionableContext: ActionableContext get() = context
    }

    /** Review the item after it ended. */
    data class ReviewActionable(val context: ActionableContext) : TimelineItem() {
        override val actionableContext: ActionableContext get() = context
    }

    /** A cancelled flight. */
    data class FlightItem(
        val airlineCode: String,
        val flightNumber: String,
        val originAirportCode: String,
        val destinationAirportCode: String,
        val originDateTime: DateTime,
        val destinationDateTime: DateTime,
        override val actionableContext: ActionableContext
    ) : TimelineItem()

    /** Online check-in is open for a flight. */
    data class CheckInWindowItem(
        val url: String,
        val flightNumber: String?,
        val flightReference: String?,
        val eTicketNumber: String?,
        val bookingReference: String?,
        val airlineName: String,
        override val actionableContext: ActionableContext
    ) : TimelineItem()

    /** Travel documents reminder before a trip through several countries. */
    data class ReminderItem(override val actionableContext: ActionableContext) : TimelineItem()

    data class CountryItem(
        val countryName: String,
        val countryCode: String,
        override val actionableContext: ActionableContext
    ) : TimelineItem()

    data class CountryWarningItem(
        val countryName: String,
        val countryCode: String,
        override val actionableContext: ActionableContext
    ) : TimelineItem()

    /** Add the car rental's drop-off (car insurance offer). */
    data class AddDropOff(override val actionableContext: ActionableContext) : TimelineItem()
}
