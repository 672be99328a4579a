/*
 * Reacts to the result of saving an office country. On completion it tracks an
 * office-location-saved event with the country's iso2Code. On failure it shows the profile save
 * error.
 */
package app.userprofile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.model.CountryApplicationModel
import observers.BaseCompletableObserver
import app.timeline4.TimelineEvent

class CountryChangeObserver(private val presenter: UserProfilePresenter, private val country: CountryApplicationModel) : BaseCompletableObserver() {
    override fun onComplete() {
        (presenter.view as UserProfileFragment).analytics.track(TimelineEvent.ProfileEvent.OfficeLocationSavedEvent(country.iso2Code))
    }

    override fun onError(e: Throwable) {
        (presenter.view as UserProfileFragment).showProfileSaveError()
    }
}
