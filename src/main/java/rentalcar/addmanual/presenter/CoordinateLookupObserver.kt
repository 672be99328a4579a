/*
 * Receives the result of a place details lookup started by AddRentalCarPresenter.lookupCoordinate
 * and passes the place's coordinate and address to the caller's callback. Any failure, including a
 * place with no coordinate, shows one generic error message on the fragment and skips the
 * callback.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.place2.PlaceApplicationModel
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import com.emburse.allianz.travel.R

class CoordinateLookupObserver(
    private val onCoordinate: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit,
    private val presenter: AddRentalCarPresenter) : io.reactivex.observers.DisposableSingleObserver<PlaceApplicationModel>() {
    override fun onError(error: Throwable) {
        val fragment = presenter.view as AddRentalCarFragment
        val errorMessage = fragment.getString(R.string.NotSureWhatButTheresAlwaysASilverLining)
        fragment.showError(errorMessage)
    }

    override fun onSuccess(place: PlaceApplicationModel) {
        // A place without coordinates cannot be used as a rental location.
        val coordinate = place.placePoint.coordinate
            ?: return onError(IllegalStateException("Place has no coordinate"))
        val placePresentationModel = CoordinateMapper.toPresentation(coordinate)
        // The address may be null; only the coordinate is required before the callback runs.
        val address = TripMapper.toPresentationOrNull(place.address)
        onCoordinate(placePresentationModel, address)
    }
}
