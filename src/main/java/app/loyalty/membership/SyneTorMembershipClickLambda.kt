/*
 * Handles a click on one membership. It reports a MembershipTapped event with the membership's id,
 * then shows that membership's bottom sheet on the SyneTor fragment.
 */
package app.loyalty.membership

import android.view.View
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment

class SyneTorMembershipClickLambda(
    private val fragment: SyneTorFragment,
    private val membership: LoyaltyProgramMembershipModel
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A null id is reported as no_membership_id_error, so the event always carries a string.
        fragment.navigationListener.onResultReceived(
            TimelineEvent.LoyaltyProgramEvent.MembershipTapped(
                membership.id ?: "no_membership_id_error"
            )
        )
        fragment.showMembershipBottomSheet(membership)
    }
}
