/*
 * Presenter for the car service detail screen, built by Dagger with the detail activity, a
 * last-known trip item lookup and a mapper bundle. The activity is exposed as a CarServiceView,
 * refresh finishes the activity, and stop disposes the lookup.
 */
package app.carservice.presenter

import app.di7.AddHotelDependencies
import app.trips.GetLastKnownTripItemUseCase
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity

import javax.inject.Inject

internal class CarServicePresenterImpl @Inject constructor(
    view: CarServiceDetailActivity,
    private val interactor: GetLastKnownTripItemUseCase,
    val mapper: AddHotelDependencies
) : CarServicePresenter {
    val view: CarServiceView = view

    /** The trip-item lookup, under the name the screen uses to load its item. */
    val getLastKnownTripItemUseCase: GetLastKnownTripItemUseCase get() = interactor

    override fun refresh() {
        (view as CarServiceDetailActivity).finish()
    }

    override fun stop() {
        interactor.dispose()
    }

    override fun start() {
        throw NullPointerException()
    }
}
