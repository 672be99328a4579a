/*
 * Calls the profile presenter's onClose. The fragment's presenter must be a UserProfilePresenter.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.userprofile.UserProfilePresenter

internal class SaveProfileAction(val fragment: UserProfileFragment) : Function0<Unit> {

    override fun invoke() {
        (fragment.presenter() as UserProfilePresenter).onClose()
    }
}
