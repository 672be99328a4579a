/*
 * Filters the calendar presenter's cached events each time the search text changes and shows the
 * result in the calendar fragment. Empty text shows every calendar again. Three or more characters
 * keep only events whose title, location, summary or organizer contains the text in any case, and
 * drop calendars left with no events. One or two characters leave the view unchanged.
 */
package app.navigation2

import addmeeting.presenter.CalendarPresenterImpl
import android.text.Editable
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment
import java.util.Locale

class SearchTextChangedListener(private val fragment: CalendarFragment) :
    (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        (fragment.calendarPresenter as CalendarPresenterImpl).apply {
            // A null Editable turns into the text "null" here, which has four characters and so is
            // used as a filter; for example, "Lun" becomes "lun" and matches a title "Lunch".
            val searchText = editable.toString().toLowerCase(Locale.ROOT)

            val calendarState = calendarState
            // With null or empty events, nothing is shown or changed.
            calendarState.events?.let {
                if (it.isNotEmpty()) {
                    val noActiveFilter = searchText.isEmpty()
                    when {
                        noActiveFilter -> (view as CalendarFragment).showCalendars(it)
                        searchText.length >= 3 -> {
                            val newCalendarMap =
                                it.map { entry ->
                                    val events =
                                        entry.value.filter { event ->
                                            event.title.contains(
                                                searchText
                                            ) || event.location.contains(
                                                searchText
                                            ) || event.subject.contains(
                                                searchText
                                            ) || event.organizer.contains(
                                                searchText
                                            )
                                        }
                                    // Each calendar key keeps its place even with no matches; the
                                    // filterValues call below removes the empty ones.
                                    entry.key to ArrayList(events)
                                }.toMap()

                            val filtered = newCalendarMap.filterValues { it.isNotEmpty() }
                            (view as CalendarFragment).showCalendars(filtered)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Null fields never match; the caller has already lower-cased the search text, so only the field
 * is lowered here.
 */
private fun String?.contains(search: String): Boolean =
    this?.toLowerCase(Locale.ROOT)?.contains(search) == true

/** The event's subject line: its summary. */
private val calendar.presentation2.CalendarEventPresentationModel.subject: String? get() = summary
