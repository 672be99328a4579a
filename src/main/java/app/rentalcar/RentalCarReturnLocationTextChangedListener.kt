/*
 * Runs a location search on each change to the return field's text, with a ReturnResultsHandler
 * and a ShowRecentHandler that both wrap the same presenter.
 */
package app.rentalcar

import android.text.Editable
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.ReturnResultsHandler
import rentalcar.addmanual.presenter.ShowRecentHandler

internal class RentalCarReturnLocationTextChangedListener(private val fragment: AddRentalCarFragment) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) {
        val presenter = fragment.presenter as AddRentalCarPresenter
        presenter.searchLocations(text.toString(), ReturnResultsHandler(presenter), ShowRecentHandler(presenter))
    }
}
