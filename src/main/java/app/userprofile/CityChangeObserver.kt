/*
 * Reacts to the result of saving a home city. On completion it tracks a home-location-saved
 * analytics event carrying the city name. On failure it shows the profile save error.
 */
package app.userprofile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseCompletableObserver
import app.timeline4.TimelineEvent

class CityChangeObserver(private val presenter: UserProfilePresenter, private val cityName: String) : BaseCompletableObserver() {
    override fun onComplete() {
        (presenter.view as UserProfileFragment).analytics.track(TimelineEvent.ProfileEvent.HomeLocationSavedEvent(cityName))
    }

    override fun onError(e: Throwable) {
        (presenter.view as UserProfileFragment).showProfileSaveError()
    }
}
