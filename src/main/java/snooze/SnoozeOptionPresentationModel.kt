/*
 * Pairs one of five snooze kinds with its Joda-Time date.
 */
package snooze

import org.joda.time.DateTime

data class SnoozeOptionPresentationModel(val kind: SnoozeKind, val date: DateTime) {
    enum class SnoozeKind {
        LaterToday,
        Tomorrow,
        ThisWeekend,
        NextWeek,
        NextWeekend
    }
}
