/*
 * Maps menu item ids from the add/edit bottom sheet to actions and returns whether the id was
 * handled. The delete id reports a delete-tapped event with the form's number, or a fixed error
 * string when that number is null, and queues a DeleteMembershipAction; any other id returns
 * false.
 */
package app.loyalty.membership

import app.analytics.Tracker
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

internal class MenuItemClickListener(
    private val bottomSheet: ComponentsBottomSheet,
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : (Int) -> Boolean {
    override fun invoke(itemId: Int): Boolean {
        return when (itemId) {
            // Close dismisses the sheet.
            R.id.accessibility_add_edit_lp_close_bottomsheet -> {
                bottomSheet.dismiss()
                true
            }
            R.id.accessibility_add_edit_lp_bottomsheet_delete_membership -> {
                val tracker: Tracker = fragment.tracker
                val membershipId: String = (fragment.presenter as AddEditMembershipPresenter)
                    .form.membershipNumber ?: "no_membership_id_error"
                tracker.onResultReceived(LoyaltyProgramEvent.DeleteButtonTapped(membershipId))

                // Deletion waits until the sheet's animation ends, and DeleteMembershipAction then
                // dismisses the sheet itself before deleting.
                bottomSheet.runAfterAnimation(DeleteMembershipAction(bottomSheet, fragment))
                true
            }
            else -> false
        }
    }
}
