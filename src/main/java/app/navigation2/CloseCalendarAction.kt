/*
 * No-argument action that casts the fragment's presenter and that presenter's view to concrete
 * types, then closes the view; a mismatched type throws ClassCastException.
 */
package app.navigation2

import addmeeting.presenter.CalendarPresenterImpl
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment

class CloseCalendarAction(private val fragment: CalendarFragment) : () -> Unit {
    override fun invoke() {
        ((fragment.calendarPresenter as CalendarPresenterImpl).view as CalendarFragment).close()
    }
}
