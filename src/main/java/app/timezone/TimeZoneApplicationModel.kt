package app.timezone

/** A place's time zone, as the time-zone repository returns it (Joda DateTimeZone). */
typealias TimeZoneApplicationModel = org.joda.time.DateTimeZone
