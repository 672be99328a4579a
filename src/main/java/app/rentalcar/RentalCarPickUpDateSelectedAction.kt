/*
 * Applies a picked pick-up date to the presentation model, moves the return date along with it,
 * then refreshes the view; a null date is ignored.
 */
package app.rentalcar

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import org.joda.time.DateTime
import org.joda.time.Duration
import rentalcar.addmanual.presenter.AddRentalCarPresenter

internal class RentalCarPickUpDateSelectedAction(private val fragment: AddRentalCarFragment) : (DateTime?) -> Unit {
    override fun invoke(date: DateTime?) {
        if (date != null) {
            val presenter = fragment.presenter as AddRentalCarPresenter
            val model = presenter.presentationModel

            // When both dates exist and pick-up was before return, the gap is kept: pick-up day 1
            // and return day 3 with a new pick-up on day 5 give return day 7. Otherwise a new date
            // not before return moves return to the next day.
            model.returnDateTime?.let { currentReturnDate ->
                model.pickUpDateTime?.let { currentPickUpDate ->
                    if (currentPickUpDate.isBefore(currentReturnDate)) {
                        model.returnDateTime = date.plus(Duration(currentPickUpDate, currentReturnDate))
                    } else if (!date.isBefore(currentReturnDate)) {
                        model.returnDateTime = date.plusDays(1)
                    }
                }
            }

            // This is stored only after the old pick-up date has been used to measure the gap.
            model.pickUpDateTime = date
            presenter.refreshView()
        }
    }
}
