/*
 * Fills the calendar day header from its model, formatting the date in the first locale of the
 * configuration. The whole header is dimmed to half opacity when the day is disabled.
 */
package app.binding2

import android.content.Context
import app.binding.CalendarDayHeaderBinding
import app.component.CalendarDayHeaderViewModel
import org.joda.time.format.DateTimeFormat

/** Day header of the calendar list: day name, day number and month. */
class CalendarDayHeaderViewHolder(val binding: CalendarDayHeaderBinding, val context: Context) :
    BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as CalendarDayHeaderViewModel
        val locale = context.resources.configuration.locales[0]
        val date = model.headerDateTime
        // EEE and MMM give abbreviated names, such as Mon and Jan in English, and dayOfMonth
        // prints unpadded, so the 5th shows as 5.
        binding.dayName.text = date.toString(DateTimeFormat.forPattern("EEE").withLocale(locale))
        binding.dayNumber.text = date.dayOfMonth.toString()
        binding.monthName.text = date.toString(DateTimeFormat.forPattern("MMM").withLocale(locale))
        binding.rootView.alpha = if (model.enabled) 1.0f else 0.5f
    }
}
