/*
 * Copies the user's cuisine and dietary preferences into the presenter, using empty lists on
 * failure. Either way it then calls subscribeToLocationPermission, so that step runs whether or
 * not the preferences could be read.
 */
package discover2

import io.reactivex.observers.DisposableSingleObserver
import app.userpreferences.UserPreferencesApplicationModel

class PlaceListObserver(private val presenter: DiscoverPresenter) : DisposableSingleObserver<UserPreferencesApplicationModel>() {
    override fun onError(e: Throwable) {
        presenter.run {
            cuisines = emptyList()
            dietaryPreferences = emptyList()
            subscribeToLocationPermission()
        }
    }

    override fun onSuccess(t: UserPreferencesApplicationModel) {
        presenter.run {
            cuisines = t.cuisines
            dietaryPreferences = t.dietaryPreferences
            subscribeToLocationPermission()
        }
    }
}
