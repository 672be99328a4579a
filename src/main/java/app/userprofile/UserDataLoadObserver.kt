/*
 * Performs the last step of loading the profile screen. It combines the user from the previous
 * step with the loaded preferences into the presenter's presentation model, then redraws the view.
 * A load failure shows the profile load error instead.
 */
package app.userprofile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseSingleObserver
import app.profile.presentation.UserProfilePresentationModel
import app.models.UserApplicationModel
import app.userpreferences.UserPreferencesApplicationModel

class UserDataLoadObserver(private val presenter: UserProfilePresenter, private val profile: UserApplicationModel) : BaseSingleObserver<UserPreferencesApplicationModel>() {
    override fun onError(e: Throwable) {
        (presenter.view as UserProfileFragment).showProfileLoadError()
    }

    override fun onSuccess(t: UserPreferencesApplicationModel) {
        // Looks the office country up again by its iso2Code and maps the result to an app model.
        // The value is null when there is no office country, no code, or no repository match.
        val officeCountry = t.officeCountry?.iso2Code?.let { iso2Code ->
            presenter.countryMapper.repository.getByCode(iso2Code)
                ?.let { model -> presenter.countryMapper.mapper.toAppModel(model) }
        }

        // Replaces the whole model, so any earlier cuisines or dietary changes held in memory are
        // overwritten by the loaded values.
        presenter.userProfileModel = UserProfilePresentationModel(
            displayName = profile.displayName,
            homeLocation = profile.homeLocation?.city,
            currency = t.currency,
            officeLocation = t.officeCountry,
            localisedOfficeCountryName = officeCountry?.name ?: t.officeCountry?.name,
            cuisines = t.cuisines,
            dietaryPreferences = t.dietaryPreferences
        )

        presenter.updateView()
    }
}
