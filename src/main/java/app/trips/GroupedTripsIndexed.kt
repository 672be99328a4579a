package app.trips

import app.trip.items.TripApplicationModel

/** Stored trips, each with its sorted items (TripItemGrouper.groupTripsWithItems). */
typealias GroupedTripsIndexed = List<TripApplicationModel>
