/*
 * Dismisses the bottom sheet, then maps the presenter's form to a membership and passes it to the
 * presenter's delete use case, with an observer built on that presenter.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter
import synetor.DeleteMembershipObserver

internal class DeleteMembershipAction(
    private val bottomSheet: ComponentsBottomSheet,
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()

        val presenter = fragment.presenter as AddEditMembershipPresenter
        val mapper = presenter.mapper
        val form = presenter.form
        val membership = mapper.map(form)

        // If the mapping gives null or the form has no number, the sheet is still dismissed but
        // nothing is deleted.
        if (membership != null && form.membershipNumber != null) {
            val observer = DeleteMembershipObserver(presenter)
            presenter.deleteUseCase.execute(observer, membership)
        }
    }
}
