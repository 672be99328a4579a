/*
 * Item handler for the loyalty membership bottom sheet: it maps a clicked item id to a sheet
 * action and returns true only for the two ids it handles, so other ids fall through as false.
 */
package zaldalin

import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

class BottomSheetItemClickListener(private val membership: LoyaltyProgramMembershipModel,
                                   private val sheet: ComponentsBottomSheet,
                                   private val header: LoyaltyProgramHeader,
                                   private val onSelect: SelectionCallback) : (Int) -> Boolean {
    override fun invoke(id: Int): Boolean {
        return when (id) {
            R.id.accessibility_loyalty_programs_close_bottomsheet -> {
                // The close item shuts the sheet at once, with nothing deferred.
                sheet.closeSheet()
                true
            }
            R.id.accessibility_loyalty_programs_bottomsheet_edit_membership -> {
                // The edit item defers UpdateMembershipAction until the sheet's animation has
                // finished, handing on the same membership, header and callback.
                sheet.runAfterAnimation(UpdateMembershipAction(membership = membership, sheet = sheet, header = header, onSelect = onSelect))
                true
            }
            else -> false
        }
    }
}
