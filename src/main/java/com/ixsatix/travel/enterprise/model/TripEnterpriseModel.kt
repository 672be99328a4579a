/*
 * Holds a trip's identity, date span, optional boundary timeline item ids and name suggestions.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class TripEnterpriseModel(
    val id: String,
    val name: String,
    val startDate: DateTime,
    val endDate: DateTime,
    val startTimelineItemId: String?,
    val endTimelineItemId: String?,
    val nameSuggestions: List<String>
)
