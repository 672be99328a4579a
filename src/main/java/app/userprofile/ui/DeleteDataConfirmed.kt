/*
 * Runnable for the delete data accessibility action: it dismisses the sheet first, then runs the
 * presenter's delete data use case with a DeleteDataObserver and a null parameter.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.userprofile.DeleteDataObserver
import app.userprofile.UserProfilePresenter

class DeleteDataConfirmed(
        val sheet: ComponentsBottomSheet,
        val fragment: UserProfileFragment
) : () -> Unit {

    override fun invoke() {
        sheet.dismiss()
        val presenter = fragment.getPresenter() as UserProfilePresenter
        presenter.deleteDataUseCase.execute(DeleteDataObserver(presenter), null)
    }
}
