/*
 * Describes a suggested public-transport trip between two coordinates, starting at a given time,
 * with a nullable list of transport options. The start name may be null but the destination name
 * may not. Each PublicTransport option lists its vehicle types, a price or price range with
 * currency, a duration, a distance and whether it is preferred. The item reports the
 * PublicTransportSuggestion type and builds its uid through TimelineItem.UidHelper.
 */
package app.trip.timeline

import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

data class TimelineItemPublicTransportSuggestionPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val transportOptions: List<PublicTransport>?,
    val fromName: String?,
    val fromCoordinate: CoordinatePresentationModel,
    val toName: String,
    val toCoordinate: CoordinatePresentationModel,
    val startDateTime: DateTime
) : TimelineItem {
    override val type get(): TimelineItemType = TimelineItemType.PublicTransportSuggestion
    override val uid: String get() = TimelineItem.UidHelper.buildUid(this)

    /**
     * Both range bounds default to null, so a caller that omits them gets an option priced only by
     * price, which itself may be null.
     */
    data class PublicTransport(
        val name: String?,
        val vehicleTypes: List<PublicTransportOptionVehicleType>,
        val currencyCode: String?,
        val price: Double?,
        val minPrice: Double? = null,
        val maxPrice: Double? = null,
        val durationInMinutes: Int?,
        val distanceInKM: Double?,
        val isPreferred: Boolean
    ) {
        @Suppress("EnumEntryName")
        enum class PublicTransportOptionVehicleType {
            UNKNOWN,
            PLANE,
            HELICOPTER,
            CAR,
            BUS,
            TAXI,
            RIDESHARE,
            SHUTTLE,
            TOWNCAR,
            TRAIN,
            TRAM,
            CABLECAR,
            SUBWAY,
            FERRY,
            FOOT,
            ANIMAL,
            BICYCLE,
            UBER
        }
    }
}
