/*
 * Builds the office timeline presentation for an office trip item. Its duration is computed from
 * the start and end times, its address is converted by a field-injected TripMapper, and
 * InvalidStay is the one state accepted.
 */
package app.mapping.trip

import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemOfficeModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemOfficePresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import javax.inject.Inject
import org.joda.time.Duration

class TimeBoundItemMapper @Inject constructor() {
    /**
     * addressMapper is set by field injection after construction; calling toTimeBoundItem before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addressMapper: TripMapper

    fun toTimeBoundItem(item: TripItemOfficeModel, state: StayPosition.Invalid, minovo: ArrayList<TimelineItemActionablePresentationModel>, actions: ArrayList<TimelineItemActionPresentation>, contextualTip: TimelineItemContextualTipPresentationModel?, zenroVio: ArrayList<TimelineItemPriteTroPresentationModel>): TimelineItemOfficePresentationModel {
        // Any state other than StayPosition.Invalid.InvalidStay throws NoWhenBranchMatchedException.
        if (state != StayPosition.Invalid.InvalidStay) throw NoWhenBranchMatchedException()
        val id = item.tripItemId
        val dayId = item.dayId
        val startDate = item.startDateTime
        val endDate = item.endDateTime
        // The duration runs from start to end, so 09:00 to 17:00 gives eight hours.
        val duration = Duration(item.startDateTime, item.endDateTime)
        // The item's name is passed on as the presentation's type, alongside its category.
        val type = item.name
        val category = item.category
        val address = addressMapper.toPresentationOrNull(item.address)

        return TimelineItemOfficePresentationModel(id, dayId, minovo, zenroVio, startDate, endDate, actions, duration, type, category, address, contextualTip)
    }
}
