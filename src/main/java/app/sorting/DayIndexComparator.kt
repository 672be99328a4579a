/*
 * Sorts trip items by dayId descending, then by index ascending within a day. So day 2 index 0
 * comes before day 1 index 5, and on day 3 index 1 comes before index 4.
 */
package app.sorting

import app.trip.items.TripItem
import java.util.Comparator
import javax.inject.Inject

class DayIndexComparator @Inject constructor() : Comparator<TripItem> {

    override fun compare(a: TripItem, b: TripItem): Int {
        var comparison: Int

        // day descending
        comparison = compareValues(b.dayId, a.dayId)

        if (comparison == 0) {
            // index ascending
            comparison = compareValues(a.index, b.index)
        }

        return comparison
    }
}
