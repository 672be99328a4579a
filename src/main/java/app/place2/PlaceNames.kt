package app.place2

/** The names the place use cases and observers call the application models by. */
typealias Place = PlaceApplicationModel
typealias OfficeDistanceModel = OfficeDistanceApplicationModel
