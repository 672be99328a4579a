package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.place2.PlaceApplicationModel
import com.emburse.allianz.travel.R

/**
 * Converts a place-details result into a presentation coordinate and an optional address, then
 * passes both to the callback.
 */
class CoordinateLookupObserver(
    private val onCoordinate: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit,
    private val presenter: AddRentalCarPresenter) : st.e<PlaceApplicationModel>() {
    /**
     * On failure the callback never runs, so the model keeps its previous coordinate and a generic
     * error is shown.
     */
    override fun onError(error: Throwable) {
        val fragment = presenter.view as AddRentalCarFragment
        val errorMessage = fragment.getString(R.string.NotSureWhatButTheresAlwaysASilverLining)
        fragment.showError(errorMessage)
    }

    override fun onSuccess(place: PlaceApplicationModel) {
        val placePresentationModel = presenter.coordinateMapper.toPresentation(place.placePoint.coordinate)
        val address = presenter.accuracyMapper.toPresentationOrNull(place.address)
        onCoordinate(placePresentationModel, address)
    }
}
