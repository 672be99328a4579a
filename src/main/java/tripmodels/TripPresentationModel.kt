package tripmodels

/** A trip as the trip bar shows it: id, name, start and end, with its items. */
typealias TripPresentationModel = app.trip.items.TripApplicationModel
