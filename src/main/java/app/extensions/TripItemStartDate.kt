package app.extensions

import app.trip.items.TripItem
import org.joda.time.DateTime

/** When the trip item starts (its startDateTime). */
val TripItem.startDate: DateTime? get() = startDateTime
