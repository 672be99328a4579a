/*
 * Finishes a dietary preferences save. Success stores the saved list in the presenter's model
 * before onDietaryPreferencesSaved redraws.
 */
package app.userprofile

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseCompletableObserver
import app.userprofile.UserProfilePresenter.Companion.onDietaryPreferencesSaved

class DietarySaveObserver(private val presenter: UserProfilePresenter, private val dietaryPreferences: List<DietaryPreference>) : BaseCompletableObserver() {
    override fun onComplete() {
        // Must run before onDietaryPreferencesSaved, because its updateView builds the dietary
        // field from this list.
        presenter.userProfileModel.dietaryPreferences = dietaryPreferences
        presenter.onDietaryPreferencesSaved()
    }

    override fun onError(e: Throwable) {
        // On failure the model is left unchanged, but the screen is still redrawn and then the
        // save error is shown.
        presenter.onDietaryPreferencesSaved()
        (presenter.view as UserProfileFragment).showProfileSaveError()
    }
}
