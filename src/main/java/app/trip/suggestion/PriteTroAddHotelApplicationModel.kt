/*
 * AddHotel variant of PriteTro, placed on a day between two required trip items, with a stay date
 * range, place name and coordinate.
 */
package app.trip.suggestion

import app.model.CoordinateApplicationModel
import app.trip.items.TripItem
import org.joda.time.DateTime

data class PriteTroAddHotelApplicationModel(
    override val id: String,
    val dayId: Int,
    override val afterTripItem: TripItem,
    override val beforeTripItem: TripItem,
    val fromDate: DateTime,
    val toDate: DateTime,
    val placeName: String,
    val coordinate: CoordinateApplicationModel
) : PriteTro {

    /**
     * The type is fixed, not a constructor value, so copies keep it.
     */
    override val type: SuggestionType
        get() = SuggestionType.AddHotel
}
