/*
 * Describes a public-transport leg placed on a timeline day. It holds the start and end names and
 * times, the vehicle type of each segment, an optional duration and contextual tip, and the
 * actions offered. Its uid comes from TimelineItem.UidHelper.buildUid, and it reports the
 * PublicTransport item type.
 */
package app.trip.timeline

import org.joda.time.DateTime

data class TimelineItemPublicTransportPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    override val startDate: DateTime,
    override val endDate: DateTime,
    val actions: List<TimelineItemActionPresentation>,
    val startName: String,
    val endName: String,
    val segments: List<PublicTransportVehicleType>,
    val durationInMinutes: Int?,
    val contextualTip: TimelineItemContextualTipPresentationModel?,
) : TimelineItem, DatedItem {
    override val type get(): TimelineItemType = TimelineItemType.PublicTransport
    override val uid: String get() = TimelineItem.UidHelper.buildUid(this)

    /**
     * This enum is separate from the suggestion model's vehicle enum, though both have the same
     * entries, so moving a value between them needs a mapping such as by name.
     */
    enum class PublicTransportVehicleType {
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
