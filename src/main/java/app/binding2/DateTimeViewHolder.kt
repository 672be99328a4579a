/*
 * Renders a date-field row: a label, the model's date formatted in the device's first locale, an
 * optional icon, and an enabled state. A tap goes to a DateFieldClickListener, which gets the
 * model and this holder. The holder offers that listener two helpers. showDatePicker takes the
 * callback first. showTimePicker takes the initial time first. Each picker builds its result from
 * the initial DateTime, so whichever part the dialog does not set is kept.
 */
package app.binding2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import app.binding.ViewImageTextBinding
import app.component.DateFieldViewModel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Date field row (binding: divider = click area, imageView = icon, titleText = date, subtitleText =
 * label). A tap opens the date and/or time picker for the model's kind.
 */
class DateTimeViewHolder(val binding: ViewImageTextBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as DateFieldViewModel
        binding.subtitleText.text = model.title
        // The text is rebuilt on every bind, so a reused row never shows a stale date.
        setDateText(model.kind, model.date, model.required)
        val icon = model.icon
        if (icon == null) {
            binding.imageView.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(icon)
        }
        // Disabled rows are drawn at half opacity, and the click area stops taking taps.
        binding.rootView.alpha = if (model.enabled) 1.0f else 0.5f
        binding.divider.isEnabled = model.enabled
        binding.divider.setOnClickListener(DateFieldClickListener(model, this))
    }

    /** Shows [date] as a date, a time or both, per [kind]. */
    fun setDateText(kind: DateFieldViewModel.DateKind, date: DateTime?, required: Boolean) {
        // Date uses the medium date style, Time the short time style, and DateTime both.
        val pattern = when (kind) {
            DateFieldViewModel.DateKind.Date -> DateTimeFormat.mediumDate()
            DateFieldViewModel.DateKind.Time -> DateTimeFormat.shortTime()
            DateFieldViewModel.DateKind.DateTime -> DateTimeFormat.mediumDateTime()
        }
        // With a null date the field is set to an empty string, which clears a reused row.
        binding.titleText.text = date?.toString(pattern.withLocale(context.resources.configuration.locales[0])) ?: ""
    }

    fun showDatePicker(onSelected: (DateTime) -> Unit, initial: DateTime) {
        // Android's picker counts months from 0 and Joda from 1. So for March, Joda's 3 is passed
        // as 2, and a picked 2 comes back as 3.
        DatePickerDialog(context, { _, year, month, day ->
            onSelected(initial.withDate(year, month + 1, day))
        }, initial.year, initial.monthOfYear - 1, initial.dayOfMonth).show()
    }

    fun showTimePicker(initial: DateTime, onSelected: (DateTime) -> Unit) {
        // The dialog is in 24-hour mode. Seconds and milliseconds are reset to 0.
        TimePickerDialog(context, { _, hour, minute ->
            onSelected(initial.withTime(hour, minute, 0, 0))
        }, initial.hourOfDay, initial.minuteOfHour, true).show()
    }
}
