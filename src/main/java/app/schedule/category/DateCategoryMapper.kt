/*
 * Maps each SnoozeKind to the SnoozeOption of the same name, one to one.
 */
package app.schedule.category

import app.providers.SnoozeOption
import javax.inject.Inject
import snooze.SnoozeOptionPresentationModel.SnoozeKind

class DateCategoryMapper @Inject constructor() {

    fun toScheduleDate(category: SnoozeKind): SnoozeOption =
        when (category) {
            SnoozeKind.LaterToday -> SnoozeOption.LaterToday
            SnoozeKind.Tomorrow -> SnoozeOption.Tomorrow
            SnoozeKind.ThisWeekend -> SnoozeOption.ThisWeekend
            SnoozeKind.NextWeek -> SnoozeOption.NextWeek
            SnoozeKind.NextWeekend -> SnoozeOption.NextWeekend
        }

}
