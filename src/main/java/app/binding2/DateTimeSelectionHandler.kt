/*
 * Last step of date-and-time selection: stores the chosen value, updates the shown text, then
 * calls the field's change handler.
 */
package app.binding2

import app.component.DateFieldViewModel
import org.joda.time.DateTime

class DateTimeSelectionHandler(
    private val state: DateFieldViewModel,
    private val picker: DateTimeViewHolder,
) : (DateTime) -> Unit {

    override fun invoke(selected: DateTime) {
        state.date = selected
        picker.setDateText(state.kind, selected, state.required)
        state.dateChangedHandler(selected)
    }
}
