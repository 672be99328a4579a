/*
 * A callback that schedules SaveMembershipAction to run after the sheet's current animation.
 * Nothing happens at the moment of invoking; the logging, dismissal and selection all happen
 * later, through the sheet.
 */
package zaldalin

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

class ShowMembershipSheetAction(private val membership: LoyaltyProgramMembershipModel,
                                private val sheet: ComponentsBottomSheet,
                                private val header: LoyaltyProgramHeader,
                                private val onSelect: SelectionCallback) : () -> Unit {

    override fun invoke() {
        sheet.runAfterAnimation(SaveMembershipAction(header = header, membership = membership, sheet = sheet, onSelect = onSelect))
    }
}
