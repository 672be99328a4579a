/*
 * Runnable for the collect data accessibility action: it dismisses the sheet first, then starts
 * the presenter's collect data use case with a CollectDataObserver and a null parameter.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.userprofile.CollectDataObserver
import app.userprofile.UserProfilePresenter

class CollectDataConfirmed(
        val sheet: ComponentsBottomSheet,
        val fragment: UserProfileFragment
) : () -> Unit {

    override fun invoke() {
        sheet.dismiss()
        val presenter = fragment.getPresenter() as UserProfilePresenter
        presenter.collectDataUseCase.execute(CollectDataObserver(presenter), null)
    }
}
