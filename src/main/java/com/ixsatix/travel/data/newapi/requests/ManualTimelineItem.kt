package com.ixsatix.travel.data.newapi.requests

import annotations.AnalyticsTrackerApi
import annotations.JsonName

class ManualTimelineItem(
        @AnalyticsTrackerApi @JsonName("Type") val type: String,
        @AnalyticsTrackerApi @JsonName("LocationStart") val startLocation: Location,
        @AnalyticsTrackerApi @JsonName("LocationEnd") val endLocation: Location,
        @AnalyticsTrackerApi @JsonName("DateTimeStart") val startDateTime: String,
        @AnalyticsTrackerApi @JsonName("DateTimeEnd") val endDatetime: String,
        @AnalyticsTrackerApi @JsonName("Data") val data: Any
) {
    class Location(
            @AnalyticsTrackerApi @JsonName("Latitude") val latitude: String,
            @AnalyticsTrackerApi @JsonName("Longitude") val longitude: String
    )
}
