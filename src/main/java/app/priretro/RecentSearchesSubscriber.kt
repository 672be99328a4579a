/*
 * Copies route results into the presenter's sortableRoutes. When the stream completes, an empty
 * list shows no routes. Otherwise the nested DistanceUnitSubscriber loads user preferences and
 * calls presenter.showRoutes with their distance unit, or with Imperial if loading fails.
 */
package app.priretro

import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import app.userpreferences.UserPreferencesApplicationModel
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

class RecentSearchesSubscriber(
    private val presenter: PrireTroPresenter
) : DisposableObserver<List<app.transport.PublicTransportApplicationModel>>() {

    override fun onComplete() {
        if (presenter.sortableRoutes.isEmpty()) {
            (presenter.view as PrireTroFragment).showNoRoutes()
        } else {
            presenter.currencyUseCase.execute(DistanceUnitSubscriber(presenter), null)
        }
    }

    /**
     * Each emission replaces the stored list instead of appending to it, so emitting [A, B] and
     * then [C] leaves only C for onComplete.
     */
    override fun onNext(routes: List<app.transport.PublicTransportApplicationModel>) {
        presenter.sortableRoutes.apply {
            clear()
            addAll(routes)
        }
    }

    override fun onError(error: Throwable) {
        (presenter.view as PrireTroFragment).showNoRoutes()
        (presenter.view as PrireTroFragment).showRandomAlert()
    }

    class DistanceUnitSubscriber(
        private val presenter: PrireTroPresenter
    ) : DisposableSingleObserver<UserPreferencesApplicationModel>() {

        override fun onError(e: Throwable) {
            presenter.showRoutes(DistanceUnit.Imperial)
        }

        override fun onSuccess(t: UserPreferencesApplicationModel) {
            presenter.showRoutes(t.distanceUnit)
        }
    }
}
