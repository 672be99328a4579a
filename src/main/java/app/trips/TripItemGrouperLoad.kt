package app.trips

import app.travel.mapper.TripItemGrouper
import app.trip.items.TripApplicationModel
import app.trip.items.TripItem

/** Groups the loaded trips with their items: items sorted by [itemSorter], trips by [tripSorter]. */
fun TripItemGrouper.loadTrips(
    trips: TripsBetween,
    itemSorter: Comparator<in TripItem>,
    tripSorter: Comparator<TripApplicationModel>
): List<TripApplicationModel> = groupTripsWithItems(trips, itemSorter, tripSorter)
