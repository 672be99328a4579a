/*
 * Finishes a cuisines save. On success the saved list is first written into the presenter's model,
 * and only then does onCuisinesSaved redraw, so the screen shows the new list. On failure the
 * model keeps its old cuisines, the screen is redrawn anyway and the save error is shown.
 */
package app.userprofile

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseCompletableObserver
import app.userprofile.UserProfilePresenter.Companion.onCuisinesSaved

class CuisinesSaveObserver(private val presenter: UserProfilePresenter, private val cuisines: List<Cuisine>) : BaseCompletableObserver() {
    override fun onComplete() {
        presenter.userProfileModel.cuisines = cuisines
        presenter.onCuisinesSaved()
    }

    override fun onError(e: Throwable) {
        presenter.onCuisinesSaved()
        (presenter.view as UserProfileFragment).showProfileSaveError()
    }
}
