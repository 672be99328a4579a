/*
 * Presenter for the car rental details screen. It holds the activity as its view and exposes the
 * trip item lookup, the mapper and the guest selection for the subscriber to use. When the screen
 * stops, it disposes the lookup.
 */
package app.carrental.details

import app.carrental.mapper.FlowMapper
import app.stay.PrimaryGuestSelection
import app.trips.GetLastKnownTripItemUseCase
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import javax.inject.Inject

class CarRentalDetailsPresenter @Inject constructor(
    view: CarRentalDetailActivity,
    private val interactor: GetLastKnownTripItemUseCase,
    val mapper: FlowMapper,
    val dateHelper: PrimaryGuestSelection
) : CarRentalDetailsContract {
    /**
     * Held as the view interface; the subscriber casts it back to the activity to reach the
     * activity's own members.
     */
    val view: CarRentalDetailsView = view

    /** The trip-item lookup, under the name the screen uses to load its item. */
    val getLastKnownTripItemUseCase: GetLastKnownTripItemUseCase get() = interactor

    override fun refresh() {
        (view as CarRentalDetailActivity).finish()
    }

    override fun start() {
        throw NullPointerException()
    }

    override fun stop() {
        interactor.dispose()
    }
}
