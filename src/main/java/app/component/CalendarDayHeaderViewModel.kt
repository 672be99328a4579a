/*
 * Holds the Joda LocalDateTime for a calendar day header plus an enabled flag, reports type
 * CalendarDayHeader, and prints under a Component-prefixed name.
 */
package app.component

import org.joda.time.LocalDateTime

public data class CalendarDayHeaderViewModel(
    override val id: String,
    public val headerDateTime: LocalDateTime,
    public val enabled: Boolean = true,
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.CalendarDayHeader

    override fun toString(): String =
        "ComponentCalendarDayHeaderViewModel(id=$id, headerDateTime=$headerDateTime, enabled=$enabled)"
}
