/*
 * Selector returning an item's index, or null for a null item; it is ChainedDayComparator's second
 * sort key.
 */
package app.sorting

import app.trip.items.TripItem

object IndexGetter : (TripItem?) -> Int? {

    override fun invoke(it: TripItem?): Int? = it?.index
}
