/*
 * Selector returning an item's dayId, or null for a null item; it is ChainedDayComparator's first
 * sort key.
 */
package app.sorting

import app.trip.items.TripItem

object DayIdGetter : (TripItem?) -> Int? {

    override fun invoke(it: TripItem?): Int? = it?.dayId
}
