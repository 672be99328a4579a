/*
 * Orders two TravelDay entries by their date; casting both arguments means any other type throws
 * ClassCastException.
 */
package app.evvenex

import java.util.Comparator
import trip.TripDetailsPresentationModel

class CategoryComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int =
        compareValues(
            (o1 as TripDetailsPresentationModel.Month.TravelDay).date,
            (o2 as TripDetailsPresentationModel.Month.TravelDay).date
        )
}
