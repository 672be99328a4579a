package app.trip.timeline

/** A timeline row on one date (DatedItem2.date). */
typealias HasDate = DatedItem2

/** A timeline row spanning startDate to endDate (DatedItem). */
typealias HasStartAndEndDate = DatedItem
