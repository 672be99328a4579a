/*
 * Compares two models by startDate ascending with compareValues, which places a null startDate
 * before any value.
 */
package app.sorting

import app.trip.items.TripApplicationModel
import java.util.Comparator

class AscendingValueComparator<T> : Comparator<TripApplicationModel> {
    override fun compare(o1: TripApplicationModel, o2: TripApplicationModel): Int {
        return compareValues(o1.startDate, o2.startDate)
    }
}
