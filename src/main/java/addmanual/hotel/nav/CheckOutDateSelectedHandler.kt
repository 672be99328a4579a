/*
 * Stores a picked check-out date in the presenter's model as given, without checking it against
 * check-in, then shows the hotel search view again; a null pick changes nothing.
 */
package addmanual.hotel.nav

import app.hotel.addmanual.AddHotelPresenterImpl
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import org.joda.time.DateTime

internal class CheckOutDateSelectedHandler(private val fragment: AddHotelFragment)
    : (DateTime?) -> Unit {
    override fun invoke(checkOutDateTime: DateTime?) {
        if (checkOutDateTime == null) { return }

        val impl = fragment.addHotelPresenter as AddHotelPresenterImpl
        val model = impl.presentationModel
        model.checkOutDateTime = checkOutDateTime
        impl.showHotelSearch()
    }
}
