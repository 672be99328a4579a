/*
 * On click, hides the keyboard and opens the picker that matches the field's kind, then routes the
 * chosen value back into the field state.
 */
package app.binding2

import android.view.View
import app.component.DateFieldViewModel
import app.extensions.hideKeyboard
import org.joda.time.DateTime

class DateFieldClickListener(
    private val state: DateFieldViewModel,
    private val picker: DateTimeViewHolder,
) : (View) -> Unit {

    override fun invoke(anchor: View) {
        hideKeyboard(anchor)
        // Each picker starts at the stored date, or at the current time when none is set.
        val current = state.date ?: DateTime.now()
        when (state.kind) {
            DateFieldViewModel.DateKind.Date ->
                picker.showDatePicker(DatePickerCallback(state, picker), current)

            DateFieldViewModel.DateKind.Time ->
                picker.showTimePicker(current, DateChangeHandler(state, picker))

            // For date and time, the chosen date opens a time picker, and only that picker's
            // result is stored.
            DateFieldViewModel.DateKind.DateTime -> {
                val adapter = DateTimeSelectionHandler(state, picker)
                picker.showDatePicker(DateTimeCallbackAdapter(picker, adapter), current)
            }
        }
    }
}
