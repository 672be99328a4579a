package app.tripedit

import app.trip.items.TripItem
import app.trips3.TripItemMapper
import app.tripedit2.TripEditPresentationModel
import org.joda.time.LocalDate

/**
 * The trip-edit row of one item on selectedDate, under the argument names the trip-edit screens
 * use; suggestion is the trip name shown as the row's tag (TripItemMapper's third argument).
 */
internal fun TripItemMapper.toUiModel(
    tripItem: TripItem,
    selectedDate: LocalDate,
    suggestion: String? = null
): TripEditPresentationModel.TimelineItem? = toUiModel(tripItem, selectedDate, suggestion)
