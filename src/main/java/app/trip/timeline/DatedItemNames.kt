package app.trip.timeline

/** A timeline row spanning startDate to endDate (DatedItem). */
typealias HasStartAndEndDate = DatedItem
