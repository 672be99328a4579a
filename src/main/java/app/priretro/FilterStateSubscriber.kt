/*
 * Sets the presenter's transportFilter from the given filter either way. On success the copy takes
 * the distance unit from the loaded user preferences. On failure the filter is stored as given.
 */
package app.priretro

import app.alvemex.PrireTroFilterPresentationModel as PrireTroFilterModel
import app.userpreferences.UserPreferencesApplicationModel
import io.reactivex.observers.DisposableSingleObserver

class FilterStateSubscriber(
    private val presenter: PrireTroPresenter,
    private val filters: PrireTroFilterModel
) : DisposableSingleObserver<UserPreferencesApplicationModel>() {

    override fun onError(e: Throwable) {
        presenter.transportFilter = filters
    }

    override fun onSuccess(t: UserPreferencesApplicationModel) {
        presenter.transportFilter = filters.copy(distanceUnit = t.distanceUnit)
    }

}
