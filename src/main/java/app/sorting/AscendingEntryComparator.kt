/*
 * Orders trip application models by startDate, earliest first, by delegating each comparison to an
 * AscendingValueComparator created once per instance.
 */
package app.sorting

import app.trip.items.TripApplicationModel
import java.util.Comparator
import javax.inject.Inject

class AscendingEntryComparator @Inject constructor() : Comparator<TripApplicationModel> {

    private val nestedComparator: Comparator<TripApplicationModel> = AscendingValueComparator<TripApplicationModel>()

    override fun compare(a: TripApplicationModel, b: TripApplicationModel): Int {
        return nestedComparator.compare(a, b)
    }
}
