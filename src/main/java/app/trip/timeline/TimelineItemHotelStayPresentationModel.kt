/*
 * Immutable timeline entry for an ongoing hotel stay on one date, with the number of nights still
 * remaining.
 */
package app.trip.timeline

import org.joda.time.LocalDate

/**
 * currentDate is a LocalDate, not a DateTime, so it has no time of day or zone, unlike the dated
 * models.
 */
data class TimelineItemHotelStayPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    val actions: List<TimelineItemActionPresentation>,
    val name: String,
    val nightsRemaining: Int,
    val currentDate: LocalDate,
    val contextualTip: TimelineItemContextualTipPresentationModel?
) : TimelineItem {

    override val type: TimelineItemType
        get() = TimelineItemType.HotelStay
}
