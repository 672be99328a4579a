/*
 * Shows the presenter's sortableRoutes and routeOptions in the view, using the distance unit from
 * the loaded user preferences. If loading fails, it uses Imperial, so the routes appear in both
 * cases. The view must be a PrireTroFragment.
 */
package app.priretro

import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import app.userpreferences.UserPreferencesApplicationModel
import io.reactivex.observers.DisposableSingleObserver

class ResultsUnitSubscriber(
    private val presenter: PrireTroPresenter
) : DisposableSingleObserver<UserPreferencesApplicationModel>() {
    override fun onError(error: Throwable) {
        (presenter.view as PrireTroFragment).showRoutes(
            presenter.sortableRoutes,
            presenter.routeOptions,
            DistanceUnit.Imperial
        )
    }

    override fun onSuccess(userPrefs: UserPreferencesApplicationModel) {
        (presenter.view as PrireTroFragment).showRoutes(
            presenter.sortableRoutes,
            presenter.routeOptions,
            userPrefs.distanceUnit
        )
    }
}
