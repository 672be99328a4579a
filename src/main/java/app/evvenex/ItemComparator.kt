/*
 * Orders two Month entries by their month value; any other argument type throws
 * ClassCastException.
 */
package app.evvenex

import java.util.Comparator
import trip.TripDetailsPresentationModel

class ItemComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int =
        compareValues(
            (o1 as TripDetailsPresentationModel.Month).month,
            (o2 as TripDetailsPresentationModel.Month).month
        )
}
