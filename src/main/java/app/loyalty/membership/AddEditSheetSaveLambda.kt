/*
 * Dismisses the bottom sheet and maps the presenter's form to a membership model. It runs the
 * delete use case with a DeleteMembershipObserver only when the mapping is non-null and the form
 * has a membership number.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter
import synetor.DeleteMembershipObserver

class AddEditSheetSaveLambda(
    private val sheet: ComponentsBottomSheet,
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : Function0<Unit> {
    override fun invoke() {
        // The sheet is dismissed first, even when no delete follows.
        sheet.dismiss()

        val presenter = fragment.presenter as AddEditMembershipPresenter

        val membershipModel = presenter.membershipMapper.map(presenter.form)

        // Only memberships that already exist on the server can be deleted
        if (membershipModel != null && presenter.form.membershipNumber != null) {
            presenter.deleteUseCase.execute(DeleteMembershipObserver(presenter), membershipModel)
        }
    }
}
