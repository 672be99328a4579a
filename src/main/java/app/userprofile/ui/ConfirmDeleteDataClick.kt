/*
 * Click handler for the delete data button on the data privacy sheet: it records an analytics
 * event and starts the sheet's entry animation. It then runs the presenter's delete data use case
 * with a DeleteDataObserver and no parameter, and the cast throws if the presenter is not a
 * UserProfilePresenter.
 */
package app.userprofile.ui

import android.view.View
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.userprofile.DeleteDataObserver
import app.userprofile.UserProfilePresenter
import app.timeline4.TimelineEvent

class ConfirmDeleteDataClick(
        val sheet: ComponentsBottomSheet,
        val fragment: UserProfileFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ButtonEvent.ButtonReleased)
        sheet.startEntryAnimation()
        val presenter = fragment.getPresenter() as UserProfilePresenter
        presenter.deleteDataUseCase.execute(DeleteDataObserver(presenter), null)
    }
}
