/*
 * Wraps a calendar event presentation model with an enabled flag and an optional click callback
 * for a CalendarEvent component.
 */
package app.component

import android.view.View
import calendar.presentation2.CalendarEventPresentationModel

public data class CalendarEventViewModel(
    override val id: String,
    public val meetingModel: CalendarEventPresentationModel,
    public val enabled: Boolean,
    public val onEventClickListener: ((View) -> Unit)? = null
) : ComponentViewModel {

    /**
     * Delegates to enabled, so it always reads the same value; since it is not a constructor
     * property, equals and toString ignore it.
     */
    public val isClickable: Boolean by ::enabled

    override val type: ComponentType
        get() = ComponentType.CalendarEvent

    override fun toString(): String =
        "ComponentCalendarEventViewModel(id=$id, meetingModel=$meetingModel, enabled=$enabled, " +
            "onEventClickListener=$onEventClickListener)"
}
