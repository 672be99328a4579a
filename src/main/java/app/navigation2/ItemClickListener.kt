/*
 * Click handler that passes its bound calendar event to the callback, whichever view was clicked.
 */
package app.navigation2

import android.view.View
import calendar.presentation2.CalendarEventPresentationModel

class ItemClickListener(
    private val item: CalendarEventPresentationModel,
    private val callback: DatePickerCallback
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.invoke(item)
    }
}
