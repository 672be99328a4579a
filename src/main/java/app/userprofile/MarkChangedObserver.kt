/*
 * When a save completes, sets the presenter's hasChanges flag so that onClose tracks a profile
 * link event. A failure shows the profile save error.
 */
package app.userprofile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseCompletableObserver

class MarkChangedObserver(private val presenter: UserProfilePresenter) : BaseCompletableObserver() {
    override fun onComplete() {
        presenter.hasChanges = true
    }

    override fun onError(e: Throwable) {
        (presenter.view as UserProfileFragment).showProfileSaveError()
    }
}
