package app.timeline

/** A loaded trip of the timeline: a stored trip with its items (GetLastKnownTrips, GetLastKnownUpcomingTripsUseCase). */
typealias TimelineEntity = app.trip.items.TripApplicationModel
