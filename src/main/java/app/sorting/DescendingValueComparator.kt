/*
 * Swaps the arguments to compareValues so that later startDates sort first and a null startDate
 * sorts last.
 */
package app.sorting

import app.trip.items.TripApplicationModel
import java.util.Comparator

class DescendingValueComparator<T> : Comparator<TripApplicationModel> {
    override fun compare(o1: TripApplicationModel, o2: TripApplicationModel): Int {
        return compareValues(o2.startDate, o1.startDate)
    }
}
