/*
 * Chains the two pickers: a chosen date opens the time picker seeded with that date, and the final
 * value goes on to onSelected.
 */
package app.binding2

import org.joda.time.DateTime

class DateTimeCallbackAdapter(
    private val picker: DateTimeViewHolder,
    private val onSelected: (DateTime) -> Unit,
) : (DateTime) -> Unit {

    override fun invoke(selected: DateTime) {
        picker.showTimePicker(selected, onSelected)
    }
}
