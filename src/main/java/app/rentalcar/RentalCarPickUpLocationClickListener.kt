/*
 * Switches the presenter into pick-up location search mode, loads recent searches with a handler
 * that shows them for pick-up, then hides the keyboard.
 */
package app.rentalcar

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode
import rentalcar.addmanual.presenter.ShowPickUpHandler
import android.view.View
import app.extensions.hideKeyboard

internal class RentalCarPickUpLocationClickListener(private val fragment: AddRentalCarFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val presenter = fragment.presenter as AddRentalCarPresenter
        presenter.modeHolder.mode = RentalCarMode.SearchPickUpLocation
        presenter.loadRecentSearches(ShowPickUpHandler(presenter))
        // The fragment's view is null once it is destroyed, and then the keyboard step is skipped.
        fragment.view?.hideKeyboard()
    }
}
