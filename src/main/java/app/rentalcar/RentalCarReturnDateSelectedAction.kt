/*
 * Stores a picked return date in the presentation model as is and refreshes the view. Unlike
 * pick-up selection, it leaves the other date untouched, and a null date is ignored.
 */
package app.rentalcar

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import org.joda.time.DateTime
import rentalcar.addmanual.presenter.AddRentalCarPresenter

internal class RentalCarReturnDateSelectedAction(private val fragment: AddRentalCarFragment) : (DateTime?) -> Unit {
    override fun invoke(date: DateTime?) {
        if (date != null) {
            val presenter = fragment.presenter as AddRentalCarPresenter
            presenter.presentationModel.returnDateTime = date
            presenter.refreshView()
        }
    }
}
