/*
 * Immutable trip value holding its dates, optional timeline item ids, name suggestions and trip
 * items.
 */
package app.trip.items

import org.joda.time.DateTime

data class TripApplicationModel(
  val id: String,
  val name: String,
  val startDate: DateTime,
  val endDate: DateTime,
  val startTimelineItemId: String?,
  val endTimelineItemId: String?,
  val nameSuggestions: List<String>,
  val tripItems: List<TripItem>,
)
