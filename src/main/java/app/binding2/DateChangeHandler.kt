/*
 * Applies a picked time: stores it in the field state, refreshes the shown text through the
 * holder, then notifies the state's change handler.
 */
package app.binding2

import app.component.DateFieldViewModel
import org.joda.time.DateTime

class DateChangeHandler(
    private val state: DateFieldViewModel,
    private val picker: DateTimeViewHolder,
) : (DateTime) -> Unit {

    override fun invoke(selected: DateTime) {
        state.date = selected
        picker.setDateText(state.kind, selected, state.required)
        state.dateChangedHandler(selected)
    }
}
