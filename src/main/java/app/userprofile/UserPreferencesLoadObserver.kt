/*
 * Handles the first load step. Once the user arrives, it starts userRepository, the
 * preferences-loading use case, with a UserDataLoadObserver that holds that user. A failure at
 * either step shows the load error.
 */
package app.userprofile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseSingleObserver
import app.models.UserApplicationModel

class UserPreferencesLoadObserver(private val presenter: UserProfilePresenter) : BaseSingleObserver<UserApplicationModel>() {
    override fun onError(e: Throwable) {
        (presenter.view as UserProfileFragment).showProfileLoadError()
    }

    override fun onSuccess(t: UserApplicationModel) {
        presenter.userRepository.execute(UserDataLoadObserver(presenter, t), null)
    }
}
