/*
 * Receives one place lookup result and passes its coordinate and address, converted by the
 * presenter's mappers, to the callback given at construction. On error the failure is dropped and
 * the view shows a generic alert, so the callback never runs.
 */
package app.train.addmanual

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.place2.PlaceApplicationModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import io.reactivex.observers.DisposableSingleObserver

internal class CoordinateLookupObserver(
    private val onResult: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit,
    private val presenter: AddTrainPresenterImpl
) : DisposableSingleObserver<PlaceApplicationModel>() {

    override fun onError(e: Throwable) {
        val view = presenter.view as AddTrainFragment
        view.showAlert(view.getString(R.string.NotSureWhatButTheresAlwaysASilverLining))
    }

    override fun onSuccess(t: PlaceApplicationModel) {
        val coordinate = t.placePoint.coordinate

        val coordinatePresentationModel = presenter.coordinateMapper.toPresentation(coordinate)
        // The address may map to null, and the callback takes a nullable second argument for that
        // case.
        val locationPresentationModel = presenter.locationMapper.toPresentationOrNull(t.address)

        onResult.invoke(coordinatePresentationModel, locationPresentationModel)
    }
}
