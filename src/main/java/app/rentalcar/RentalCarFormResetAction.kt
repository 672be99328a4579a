/*
 * Forwards a close or reset request for the rental car form to the fragment's presenter by calling
 * its close handler.
 */
package app.rentalcar

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter

internal class RentalCarFormResetAction(private val fragment: AddRentalCarFragment) : () -> Unit {
    override fun invoke() { (fragment.presenter as AddRentalCarPresenter).onCloseClicked() }
}
