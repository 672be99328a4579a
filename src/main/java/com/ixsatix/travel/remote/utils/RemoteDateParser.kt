package com.ixsatix.travel.remote.utils

import javax.inject.Inject
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * The backend's date-time format, with a numeric offset at the end (2024-05-01T13:45:00+0000): used
 * to print request dates and, with withOffsetParsed(), to read response dates.
 */
class RemoteDateParser @Inject constructor() {
    val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
}
