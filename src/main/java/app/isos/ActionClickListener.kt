/*
 * One click listener type serves several screens: the id given at construction decides how target
 * is cast and what onClick does. Id and target type must match, or the cast throws
 * ClassCastException. Id 0 finishes the assistance activity, 1 runs a no-argument lambda, 2 closes
 * a bottom sheet and 3 refreshes the meeting presenter. Any other id finishes a SolmeMexActivity.
 */
package app.isos

import android.view.View
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import ui.meeting.MeetingDetailPresenterImpl

class ActionClickListener(private val target: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val activity = target as ContactIsosAssistanceActivity
                activity.finish()
            }
            1 -> { val action = target as () -> Unit
                action()
            }
            2 -> {
                val sheet = target as ComponentsBottomSheet
                sheet.closeSheet()
            }
            3 -> {
                val activity = target as MeetingDetailActivity
                (activity.meetingPresenter as MeetingDetailPresenterImpl).refresh()
            }
            else -> {
                val activity = target as SolmeMexActivity
                activity.finish()
            }
        }
    }
}
