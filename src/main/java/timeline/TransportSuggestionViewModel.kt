/*
 * Slice suggesting public transport options for one timeline item. Each option holds a name,
 * vehicle types, a price or price range, a duration, a distance and a preferred flag.
 * ActionShowAll carries the departure, destination and start time used to show every option.
 * uniqueId is presentationId with the TransportSuggestion type's text appended.
 */
package timeline

import app.ixrelix.IxreLixModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

class TransportSuggestionViewModel(
    override val presentationId: String,
    val suggestionId: String,
    override val analyticsModel: IxreLixModel,
    val options: List<PublicTransport>,
    val showAllAction: ActionShowAll) : TimelineSliceViewModel() {

    override val uniqueId: String get() = presentationId + TimelineSliceType.TransportSuggestion
    override val type: TimelineSliceType get() = TimelineSliceType.TransportSuggestion

    /**
     * Price, minPrice and maxPrice are separate nullable fields, so an option can hold a single
     * price, a range, both or neither.
     */
    data class PublicTransport(
        val name: String?,
        val vehicleTypes: List<VehicleType>,
        val currencyCode: String?,
        val price: Double?,
        val minPrice: Double?,
        val maxPrice: Double?,
        val durationInMinutes: Int?,
        val distanceInKM: Double?,
        val isPreferred: Boolean,
        val analyticsModel: app.ixrelix.IxreLixModel,
        val accessibilityContentDescription: String,
    ) {
        /**
         * Entries parallel the TimelineItemType.Transport objects, with UNKNOWN in place of Other.
         */
        enum class VehicleType {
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

    /**
     * The destination name is required, but the departure name and timelineItemId may be null.
     */
    data class ActionShowAll(
        val departureLocation: CoordinateViewModel,
        val departureName: String?,
        val destinationLocation: CoordinateViewModel,
        val destinationName: String,
        val timelineItemId: String?,
        val startDateTime: DateTime
    )
}
