/*
 * Sorts trip items by dayId, then by index, both ascending; day 1 index 5 comes before day 2 index
 * 0.
 */
package app.sorting

import app.trip.items.TripItem
import java.util.Comparator
import javax.inject.Inject

class ChainedDayComparator @Inject constructor() : Comparator<TripItem> {

    override fun compare(a: TripItem, b: TripItem): Int {
        return compareValuesBy(a, b, DayIdGetter, IndexGetter)
    }
}
