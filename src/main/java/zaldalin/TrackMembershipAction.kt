/*
 * A callback that only logs an edit-button-shown analytics event for the membership, with
 * no_membership_id_error standing in for a null id.
 */
package zaldalin

import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel

class TrackMembershipAction(private val header: LoyaltyProgramHeader,
                            private val membership: LoyaltyProgramMembershipModel) : () -> Unit {

    override fun invoke() {
        header.analyticsRepo.onResultReceived(TimelineEvent.LoyaltyProgramEvent.EditButtonShown(membership.id
                ?: "no_membership_id_error"))
    }
}
