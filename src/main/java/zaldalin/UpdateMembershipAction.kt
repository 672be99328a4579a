/*
 * A callback that the bottom sheet's edit item runs after its animation: it logs an edit-button
 * tap, dismisses the sheet, then hands the membership id to onSelect.
 */
package zaldalin

import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

class UpdateMembershipAction(private val membership: LoyaltyProgramMembershipModel,
                             private val sheet: ComponentsBottomSheet,
                             private val header: LoyaltyProgramHeader,
                             private val onSelect: (String?) -> Unit) : () -> Unit {

    override fun invoke() {
        header.analyticsRepo.onResultReceived(TimelineEvent.LoyaltyProgramEvent.EditButtonTapped(membership.id
                ?: "no_membership_id_error"))
        // Dismissal is requested before onSelect runs; onSelect gets membership.id as is, null
        // included.
        sheet.dismissSheet()
        onSelect(membership.id)
    }
}
