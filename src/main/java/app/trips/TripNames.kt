package app.trips

import app.trip.items.TripApplicationModel

/** A trip with its items, as the trip use cases return it. */
typealias Trip = TripApplicationModel

/** The trips listed on the trips board (GetLastKnownTrips, GetLatestTrips). */
typealias BoardModel = TripApplicationModel
