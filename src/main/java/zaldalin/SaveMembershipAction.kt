/*
 * A callback that logs an edit-button tap for the membership, dismisses the sheet, then passes the
 * membership id to the selection callback, in that order.
 */
package zaldalin

import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

class SaveMembershipAction(private val membership: LoyaltyProgramMembershipModel,
                           private val sheet: ComponentsBottomSheet,
                           private val header: LoyaltyProgramHeader,
                           private val onSelect: (String?) -> Unit) : () -> Unit {

    override fun invoke() {
        // A null id is logged as no_membership_id_error, but onSelect below still receives null.
        header.analyticsRepo.onResultReceived(TimelineEvent.LoyaltyProgramEvent.EditButtonTapped(membership.id
                ?: "no_membership_id_error"))
        sheet.dismissSheet()
        onSelect(membership.id)
    }

}
