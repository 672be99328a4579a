/*
 * Handles the result of loading calendar events for CalendarPresenterImpl, casting its view to
 * CalendarFragment to change the screen directly. On success it first sets the empty-state title
 * for the reported empty-screen type. It then maps every event to a presentation model and passes
 * the list to onResult. Finally, if the result flags an error, it tracks two events and shows an
 * alert. A failed load shows a generic alert and never calls onResult.
 */
package addmeeting.presenter

import app.navigation2.TrackCalendarEventAction
import app.timeline4.TimelineEvent
import app.navigation2.tracker
import calendar.presentation2.CalendarEventPresentationModel
import calendar4.CalendarEventsResult
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment
import io.reactivex.observers.DisposableSingleObserver
import org.joda.time.DateTimeZone

class CalendarEventsObserver(
        private val presenter: CalendarPresenterImpl,
        private val onResult: (List<CalendarEventPresentationModel>) -> Unit
) :
    DisposableSingleObserver<CalendarEventsResult>() {

    /**
     * The throwable is not inspected; every failure shows the same alert, with no action.
     */
    override fun onError(e: Throwable) {
        (presenter.view as CalendarFragment).apply {
            showStandardAlert(getString(R.string.NotSureWhatButTheresAlwaysASilverLining), null)
        }
    }

    override fun onSuccess(calendarEventsResult: CalendarEventsResult) {
        val result = calendarEventsResult as CalendarEventsResult
        // With no empty-screen type the title is left unchanged. The events are passed on in every
        // case, so an empty-screen result still reaches onResult.
        if (result.emptyScreenType != null) {
            when (result.emptyScreenType) {
                CalendarEventsResult.EmptyScreenType.NoCalendarAccounts -> {
                    (presenter.view as CalendarFragment).apply {
                        binding.titleText.text =
                                getString(R.string.YouHaveNoConnectedCalendars)
                    }
                }
                CalendarEventsResult.EmptyScreenType.NoEnabledCalendarAccounts -> {
                    (presenter.view as CalendarFragment).apply {
                        binding.titleText.text =
                                getString(R.string.YouHaveNoCalendarsEnabledAtThisMoment)
                    }
                }
                CalendarEventsResult.EmptyScreenType.NoCalendarEvents -> {
                    (presenter.view as CalendarFragment).apply {
                        binding.titleText.text =
                                getString(R.string.YouHaveNoMeetingsInYourCalendar)
                    }
                }
            }
        }

        onResult(result.events.map {
            // Times are shown in the device's time zone
            val zone = DateTimeZone.getDefault()
            val start = it.start.toDateTime(zone)
            val end = it.end.toDateTime(zone)
            // The original start and end are passed alongside their copies in the default zone.
            CalendarEventPresentationModel(it.externalId, it.title, it.organizer, it.isAllDay, it.summary, it.location, it.start, it.end, start, end, it.url, it.alreadyAdded)
        })

        // This alert comes after onResult, so any events that did load are displayed first. The
        // alert's action is a TrackCalendarEventAction built on this fragment.
        if (result.errorOccurred) {
            (presenter.view as CalendarFragment).apply {
                tracker.track(TimelineEvent.CalendarAccount2.AccountRefreshed)
                tracker.track(TimelineEvent.CalendarAccount2.AccountLinked)
                showStandardAlert(getString(R.string.YouNeedToManageYourCalendarAccounts),
                        TrackCalendarEventAction(this))
            }
        }
    }
}
