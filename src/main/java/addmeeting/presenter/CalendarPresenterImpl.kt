/*
 * Holds the calendar screen's collaborators and one CalendarPresentationModel that collects events
 * under day headers. displayEvents is the sink for loaded events: it adds each event to the list
 * for its day's header. It then either shows an empty list with the content layout visible, or
 * hands the grouped map to the fragment.
 */
package addmeeting.presenter

import android.view.View
import app.calendar.accounts.RefreshCalendarAccountTokensUseCase
import calendar.presentation2.CalendarEventPresentationModel
import calendar.presentation2.CalendarHeaderPresentationModel
import calendar.presentation2.CalendarPresentationModel
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment
import javax.inject.Inject
import org.joda.time.LocalDateTime

class CalendarPresenterImpl @Inject constructor(view: CalendarFragment, subscriber: GetCalendarEventsUseCase, calendarEventMapper: CalendarEventPresentationModelMapper, calendarEventsUseCase: RefreshCalendarAccountTokensUseCase) : CalendarPresenter {

    val view: CalendarView
    val subscriber: GetCalendarEventsUseCase
    val calendarEventMapper: CalendarEventPresentationModelMapper
    val calendarEventsUseCase: RefreshCalendarAccountTokensUseCase

    init {
        this.view = view
        this.subscriber = subscriber
        this.calendarEventMapper = calendarEventMapper
        this.calendarEventsUseCase = calendarEventsUseCase
    }

    /**
     * Created once per presenter and never cleared here, so each displayEvents call adds to the
     * events grouped by earlier calls.
     */
    val calendarState = CalendarPresentationModel()

    fun displayEvents(presentationModels: List<CalendarEventPresentationModel>) {
        val presentationModel = calendarState

        presentationModels.forEach {

            // Group events by the start of their day
            val headerStartDate = LocalDateTime(it.start).withHourOfDay(0).withMillisOfDay(0)
            val headerPresentationModel = CalendarHeaderPresentationModel(headerStartDate)

            // A freshly built header finds an existing list only if
            // CalendarHeaderPresentationModel compares by value.
            if (presentationModel.events[headerPresentationModel] != null) {
                presentationModel.events[headerPresentationModel]?.add(it)
            } else {
                presentationModel.events[headerPresentationModel] = arrayListOf()
                presentationModel.events[headerPresentationModel]?.add(it)
            }
        }

        // hasEvent is true when the map is empty, so the first branch is the empty case.
        val hasEvent = presentationModel.events.isEmpty()

        if (hasEvent) {
            val fragment = view as CalendarFragment
            fragment.submitItems(emptyList())
            fragment.binding.contentLayout.visibility = View.VISIBLE
        } else {
            (view as CalendarFragment).showCalendars(presentationModel.events)
        }
    }
}
