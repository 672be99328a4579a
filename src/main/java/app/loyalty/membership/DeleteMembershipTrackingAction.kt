/*
 * Handles a tap on a view. It reports a delete-tapped event with the form's membership number to
 * the fragment's tracker, then queues an AddEditSheetSaveLambda to run after the bottom sheet's
 * animation.
 */
package app.loyalty.membership

import android.view.View
import app.analytics.Tracker
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

internal class DeleteMembershipTrackingAction(
    private val bottomSheet: ComponentsBottomSheet,
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val tracker: Tracker = fragment.tracker
        // A null number is reported as the fixed string below, so the event always carries some
        // id.
        val membershipId: String = (fragment.presenter as AddEditMembershipPresenter)
            .form.membershipNumber ?: "no_membership_id_error"
        tracker.onResultReceived(LoyaltyProgramEvent.DeleteButtonTapped(membershipId))
        bottomSheet.runAfterAnimation(action = AddEditSheetSaveLambda(bottomSheet, fragment))
    }
}
