package com.ixsatix.travel.enterprise.repository.calendar

/**
 * An exception thrown to indicate a lack of device calendar access
 */
class CalendarAccessException(stackTrace : String) : Exception("CalendarAccessException: $stackTrace")
