package app.trip.items

/**
 * The model behind TripItemType.Activity2 rows (displayName casts that type to TripItemOfficeModel).
 */
typealias TripItemActivityModel = TripItemOfficeModel
