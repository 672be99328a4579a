/*
 * Fills a calendar event row from a CalendarEventViewModel with a title and a location line that
 * falls back to the event URL. It also sets a time area that shows either a day count or the start
 * and end times, and a dimmed look.
 */
package app.binding2

import android.content.Context
import android.view.View
import app.binding.CalendarEventBinding
import app.component.CalendarEventViewModel
import app.icons.DateFormats
import app.sync.SharedUtils
import com.emburse.allianz.travel.R
import org.joda.time.Duration
import org.joda.time.LocalDateTime

data class CalendarEventViewHolder(
    val binding: CalendarEventBinding,
    val context: Context
) : BaseViewHolder<Any>(binding) {

    override fun bind(data: Any) {
        // The cast throws for any other model type, and it smart-casts data for the rest of the
        // method.
        data as CalendarEventViewModel
        val ctx = context
        val event = data.meetingModel
        binding.title.text = event.title

        val location = event.location
        binding.location.run {
            // A non-empty location wins; otherwise the URL text is shown, and the line is hidden
            // when both are missing or empty.
            if (location.isNullOrEmpty()) {
                val url = event.url
                if (url?.toString().isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = url.toString()
                }
            } else {
                visibility = View.VISIBLE
                text = location
            }
        }
        with(binding) {
            // All-day events hide the end field, and only spans counted as more than one day get
            // the duration string, so a one-day event reads as all day.
            if (event.allDay) {
                val days = SharedUtils.dayCount(Duration(event.start, event.end))
                if (days > 1) {
                    start.text = ctx.getString(R.string.EventDaysDuration, days)
                } else {
                    start.text = ctx.getString(R.string.all_day)
                }
                end.visibility = View.GONE
            } else {
                start.text = DateFormats.formatTime24h(ctx, LocalDateTime(event.start))
                end.text = DateFormats.formatTime24h(ctx, LocalDateTime(event.end))
                end.visibility = View.VISIBLE
            }
            // Dimmed events draw all four text views at half opacity.
            val alpha = if (event.dimmed) 0.5f else 1f
            title.alpha = alpha
            this.location.alpha = alpha
            start.alpha = alpha
            end.alpha = alpha
        }
    }

    override fun onUnbind() {
    }

    override fun toString(): String =
        "ComponentCalendarEventViewHolder(binding=$binding, context=$context)"
}
