/*
 * Receives a place-details result and maps its coordinate and address to presentation models, then
 * passes them to the presenter's callback. It uses the presenter's view and mappers instead of
 * holding its own.
 */
package app.hotel.addmanual

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.place2.PlaceApplicationModel
import io.reactivex.observers.DisposableSingleObserver
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment

class CoordinateObserver(
    private val callback: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit,
    private val presenter: AddHotelPresenterImpl
) : DisposableSingleObserver<PlaceApplicationModel>() {
    /**
     * On failure the callback is never called, so the model keeps whatever coordinate and address
     * it already had.
     */
    override fun onError(throwable: Throwable) {
        val view = presenter.view as AddHotelFragment
        view.showAlert(
            view.getString(R.string.NotSureWhatButTheresAlwaysASilverLining)
        )
    }

    override fun onSuccess(placeApplicationModel: PlaceApplicationModel) {
        val coordinatePresentationModel =
            presenter.coordinateMapper.toPresentation(placeApplicationModel.placePoint.coordinate)
        // The address may map to null, and the callback takes a nullable address, so null is
        // passed through unchanged.
        val addressPresentationModel = presenter.addressMapper.toPresentationOrNull(placeApplicationModel.address)
        callback(coordinatePresentationModel, addressPresentationModel)
    }
}
