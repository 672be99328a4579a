/*
 * Bundles loaded calendar events with an error flag and an optional reason the events screen is
 * empty.
 */
package calendar4

data class CalendarEventsResult(val events: List<CalendarEvent>, val errorOccurred: Boolean, val emptyScreenType: EmptyScreenType?) {
    enum class EmptyScreenType {
        NoCalendarEvents,
        NoCalendarAccounts,
        NoEnabledCalendarAccounts
    }
}
