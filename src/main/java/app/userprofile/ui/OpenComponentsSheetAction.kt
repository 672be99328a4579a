/*
 * Handler that logs a long-press event, plays the components bottom sheet's entry animation and
 * then starts the presenter's profile data collection, with CollectDataObserver receiving the
 * result. The fragment's presenter must be a UserProfilePresenter, or the cast throws
 * ClassCastException.
 */
package app.userprofile.ui

import android.view.View
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent
import app.userprofile.CollectDataObserver
import app.userprofile.UserProfilePresenter

internal class OpenComponentsSheetAction(val sheet: ComponentsBottomSheet, val fragment: UserProfileFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.tracker().track(TimelineEvent.ButtonEvent.ButtonLongPressed)
        ComponentsBottomSheet.startEntryAnimation(sheet)
        val presenter = fragment.presenter() as UserProfilePresenter
        presenter.collectProfileData.execute(CollectDataObserver(presenter), null)
    }
}
