/*
 * No-argument action that closes the view held by the add-meeting fragment's presenter, after
 * casting the presenter to its implementation.
 */
package app.navigation2

import addmeeting.presenter.AddMeetingPresenterImpl
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment

class CloseMapAction(private val fragment: AddMeetingFragment) : () -> Unit {
    override fun invoke() {
        (fragment.addMeetingPresenter as AddMeetingPresenterImpl).view.close()
    }
}
