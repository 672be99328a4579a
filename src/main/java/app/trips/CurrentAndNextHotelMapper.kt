/*
 * Picks up to two booked hotels from the pair's items: the stay in progress now and the next one
 * checking in. Duplicates by tripItemId are dropped first, and the current stay is removed before
 * the next is sought, so one stay is not taken twice. Both are then mapped by the owner and sorted
 * with its comparator.
 */
package app.trips

import app.trip.items.TripItemHotelModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CurrentAndNextHotelMapper(private val owner: GetLastKnownDuringDate) : (TripsBetween) -> List<TripItemHotelModel> {

    override fun invoke(pair: TripsBetween): List<TripItemHotelModel> {
        return pair
            .second
            .filterIsInstance<BookedHotelEnterpriseModel>()
            .distinctBy(BookedHotelEnterpriseModel::tripItemId)
            .toMutableList()
            .run {
                val now = DateTime.now()
                val current: BookedHotelEnterpriseModel? = firstOrNull {
                    val checkIn = it.checkInDate.withTimeAtStartOfDay()
                    val checkOut = it.checkOutDate
                    // Current means the check-in day began before now and check-out falls after
                    // today's UTC midnight, so a stay ending this morning still counts.
                    checkIn.isBefore(now) && checkOut.isAfter(now.withZone(DateTimeZone.UTC).withTimeAtStartOfDay())
                }
                remove(current)
                val nowForNext = DateTime.now()
                // Takes the first match in list order, not the earliest check-in; a check-in later
                // today counts.
                val next = firstOrNull { it.checkInDate.isAfter(nowForNext.withZone(DateTimeZone.UTC).withTimeAtStartOfDay()) }
                listOf(current, next).mapNotNull { it?.let(owner.bookedHotelMapper::toBookedHotel) }
            }.sortedWith(owner.hotelComparator)
    }
}
