package com.ixsatix.travel.storage.calendar

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract

/**
 * Reads the event instances of the device calendars. Needs READ_CALENDAR; without it the query
 * throws SecurityException.
 */
class CalendarProvider(private val context: Context) {

    /**
     * One occurrence of a calendar event; dTStart and dTend are epoch milliseconds.
     */
    data class CalendarEvent(
        val syncId: String,
        val title: String?,
        val eventLocation: String?,
        val eventTimeZone: String?,
        val organizer: String?,
        val allDay: Boolean,
        val description: String?,
        val dTStart: Long,
        val dTend: Long
    )

    /**
     * The instances from now until [days] days ahead, earliest first. An event not synced to a
     * server has the sync id EMPTY_SYNC_ID.
     */
    fun getEvents(days: Int): List<CalendarEvent> {
        val begin = System.currentTimeMillis()
        val end = begin + days * DAY_MILLIS
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, begin)
            ContentUris.appendId(it, end)
        }.build()
        val events = mutableListOf<CalendarEvent>()
        context.contentResolver.query(uri, PROJECTION, null, null, CalendarContract.Instances.BEGIN + " ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                events.add(
                    CalendarEvent(
                        syncId = cursor.getString(0) ?: EMPTY_SYNC_ID,
                        title = cursor.getString(1),
                        eventLocation = cursor.getString(2),
                        eventTimeZone = cursor.getString(3),
                        organizer = cursor.getString(4),
                        allDay = cursor.getInt(5) != 0,
                        description = cursor.getString(6),
                        dTStart = cursor.getLong(7),
                        dTend = cursor.getLong(8)
                    )
                )
            }
        }
        return events
    }

    private companion object {
        const val EMPTY_SYNC_ID = "EMPTY_SYNC_ID"
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
        val PROJECTION = arrayOf(
            CalendarContract.Events._SYNC_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.EVENT_TIMEZONE,
            CalendarContract.Instances.ORGANIZER,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END
        )
    }
}
