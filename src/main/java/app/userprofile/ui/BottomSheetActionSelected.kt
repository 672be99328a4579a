/*
 * Maps an accessibility action id chosen on the data privacy bottom sheet to its effect: closing
 * the sheet, or recording an analytics event and handing a collect or delete confirmation to the
 * sheet's runAfterAnimation. Returns true only for the three ids it knows, and false for any
 * other.
 */
package app.userprofile.ui

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent

class BottomSheetActionSelected(
        val sheet: ComponentsBottomSheet,
        val fragment: UserProfileFragment
) : (Int) -> Boolean {

    override fun invoke(actionId: Int): Boolean {

        when(actionId) {
            R.id.accessibility_user_profile_close_bottomsheet -> {
                sheet.closeSheet()
                return true
            }

            R.id.accessibility_user_profile_bottomsheet_collect_data -> {
                fragment.getAnalyticTracker().recordEvent(TimelineEvent.ButtonEvent.ButtonLongPressed)
                val runnable = CollectDataConfirmed(sheet, fragment)
                sheet.runAfterAnimation(runnable)
                return true
            }

            R.id.accessibility_user_profile_bottomsheet_delete_data -> {
                fragment.getAnalyticTracker().recordEvent(TimelineEvent.ButtonEvent.ButtonReleased)
                val runnable = DeleteDataConfirmed(sheet, fragment)
                sheet.runAfterAnimation(runnable)
                return true
            }
        }

        // Unknown ids fall through to here so the caller can treat the action as unhandled.
        return false
    }
}
