/*
 * Switches the presenter into return location search mode, loads recent searches with a handler
 * that shows them for the return field, then hides the keyboard.
 */
package app.rentalcar

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode
import rentalcar.addmanual.presenter.ShowReturnHandler
import android.view.View
import app.extensions.hideKeyboard

internal class RentalCarReturnLocationClickListener(private val fragment: AddRentalCarFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val presenter = fragment.presenter as AddRentalCarPresenter
        presenter.modeHolder.mode = RentalCarMode.SearchReturnLocation
        presenter.loadRecentSearches(ShowReturnHandler(presenter))
        // This step is skipped when the fragment no longer has a view.
        fragment.view?.hideKeyboard()
    }
}
