/*
 * Orders trip application models by startDate, latest first, by delegating each comparison to a
 * DescendingValueComparator created once per instance.
 */
package app.sorting

import app.trip.items.TripApplicationModel
import java.util.Comparator
import javax.inject.Inject

class DescendingEntryComparator @Inject constructor() : Comparator<TripApplicationModel> {

    private val nestedComparator: Comparator<TripApplicationModel> = DescendingValueComparator<TripApplicationModel>()

    override fun compare(a: TripApplicationModel?, b: TripApplicationModel?): Int {
        return nestedComparator.compare(a, b)
    }
}
