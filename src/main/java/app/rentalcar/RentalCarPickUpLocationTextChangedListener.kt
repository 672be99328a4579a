/*
 * Runs a location search on every change to the pick-up field's text. It passes the presenter one
 * handler for pick-up results and one for showing locations, and both handlers wrap the same
 * presenter.
 */
package app.rentalcar

import android.text.Editable
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.PickUpResultsHandler
import rentalcar.addmanual.presenter.ShowLocationsHandler

internal class RentalCarPickUpLocationTextChangedListener(private val fragment: AddRentalCarFragment) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) {
        val presenter = fragment.presenter as AddRentalCarPresenter
        presenter.searchLocations(text.toString(), PickUpResultsHandler(presenter), ShowLocationsHandler(presenter))
    }
}
