/*
 * Copies each edit of the text field into the presentation model's confirmationNumber, replacing
 * every newline with a space so the stored value stays on one line.
 */
package app.rentalcar

import android.text.Editable
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter

internal class RentalCarNotesTextChangedListener(private val fragment: AddRentalCarFragment) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) {
        (fragment.presenter as AddRentalCarPresenter).presentationModel.confirmationNumber = text.toString().replace("\n", " ")
    }
}
