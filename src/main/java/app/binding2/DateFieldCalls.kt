package app.binding2

import android.view.View
import app.component.DateFieldViewModel
import app.extensions.hideKeyboard as hideKeyboardOf
import org.joda.time.DateTime

/** Hides the soft keyboard the anchor's window shows. */
internal fun hideKeyboard(anchor: View) = anchor.hideKeyboardOf()

/** The date picker's result for a date-only field: stored and shown like any picked date. */
internal fun DatePickerCallback(state: DateFieldViewModel, picker: DateTimeViewHolder): (DateTime) -> Unit =
    DateChangeHandler(state, picker)
