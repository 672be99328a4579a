package app.timeline

/** An entry of the upcoming timeline: a stored trip with its items (GetLastKnownUpcomingTripsUseCase). */
typealias TimelineEntity = app.trip.items.TripApplicationModel
