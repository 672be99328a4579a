/*
 * Opens an add-meeting screen for a given calendar event. The class is itself a function from
 * CalendarEventPresentationModel to Unit, so it can be passed wherever such a listener is
 * expected. Each call refreshes the fragment's accessibility and copies the event into a
 * parcelable model. It then pushes a new AddMeetingFragment onto the back stack and records a
 * tracking event.
 */
package app.navigation2

import android.os.Bundle
import app.extensions.FragmentAccessibilityHelper
import app.navigation2.CalendarTrackingEvents
import addmeeting.presenter.CalendarPresenterImpl
import calendar.presentation2.CalendarEventPresentationModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragmentModel
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingViewModel
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment

class DatePickerCallback(
    private val fragment: CalendarFragment
) : (CalendarEventPresentationModel) -> Unit{

    override fun invoke(event: CalendarEventPresentationModel) {
        with(FragmentAccessibilityHelper) { fragment.updateAccessibility() }
        // The view is reached through the presenter. Both the presenter and its view are
        // force-cast, so a presenter of another class throws ClassCastException here.
        val view = (fragment.calendarPresenter as CalendarPresenterImpl).view as CalendarFragment
        // A null local start or end date falls back to the plain start or end date, so the model
        // always gets both values.
        val fragmentModel = AddMeetingFragmentModel(
            meetingViewModel = AddMeetingViewModel(
                event.id,
                event.title,
                event.organizer,
                event.isAllDay,
                event.summary,
                event.location,
                event.startDate,
                event.endDate,
                event.localStartDate ?: event.startDate,
                event.localEndDate ?: event.endDate,
                event.url,
                event.alreadyAddedToTimeline))
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val fragmentManager = view.requireActivity()
            .supportFragmentManager

        val addMeetingFragment = AddMeetingFragment()
        val args = Bundle()
        // Any reader of these arguments must use this same key to get the model back.
        args.putParcelable("addMeetingModel", fragmentModel)
        addMeetingFragment.arguments = args
        // The fragment is added rather than replaced, so the calendar stays underneath. Back pops
        // this transaction and returns to it.
        val transaction = fragmentManager.beginTransaction()
            .addToBackStack("CalendarFragment")
            .add(R.id.calendar_navigation, addMeetingFragment)
        transaction.commit()
        // commit only schedules the transaction, so the event is tracked before the new screen is
        // necessarily shown.
        fragment.tracker.track(CalendarTrackingEvents.Calendar.AddMeetingOpened)
    }
}
