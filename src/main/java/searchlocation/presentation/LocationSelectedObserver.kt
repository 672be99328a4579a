/*
 * Handles the place-details result for a chosen suggestion. On success it maps the place's
 * coordinate and address to presentation models and hands both to the onResult callback. On
 * failure it shows an alert dialog over the search fragment.
 */
package searchlocation.presentation

import android.os.Bundle
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.place2.PlaceApplicationModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import observers.SingleObserver

class LocationSelectedObserver(
        private val onResult: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit,
        private val presenter: SearchLocationPresenterImpl) : SingleObserver<PlaceApplicationModel>() {

    override fun onSuccess(result: PlaceApplicationModel) {
        val googlePlaceDetailsResult = result as PlaceApplicationModel
        // The coordinate must be present: requireNotNull throws IllegalArgumentException when it
        // is null.
        val codeToPresentationModel = app.mapper.CoordinateMapper.toPresentation(requireNotNull(googlePlaceDetailsResult.placePoint.coordinate))
        // The address may map to null, which the onResult callback accepts.
        val addressPresentationModel = app.mapper.TripMapper.toPresentationOrNull(googlePlaceDetailsResult.address)
        onResult(codeToPresentationModel, addressPresentationModel)
    }

    override fun onError(t: Throwable) {
        with (presenter.view as SearchLocationFragment) {
            val message = getString(R.string.NotSureWhatButTheresAlwaysASilverLining)
            val alert = AlertModel.StandardWithRandomTitle(
                    // fallback icon resource when no configuration is set
                    configurationModel?.iconRes ?: R.drawable.ic_error,
                    resources.getColor(configurationModel?.tintColorRes ?: R.color.Error, null),
                    message
            )
            val fragment = AlertDialogFragment()
            // The alert reaches the dialog under the "alert" argument key.
            fragment.arguments = Bundle().apply {
                putParcelable("alert", alert)
            }
            requireActivity().supportFragmentManager.beginTransaction().add(fragment, null).commit()
        }
    }
}
