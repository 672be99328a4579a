/*
 * Action that sends a trigger straight to the presenter's back-press handling; it requires the
 * concrete presenter implementation.
 */
package addmanual.hotel.nav

import app.hotel.addmanual.AddHotelPresenterImpl
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment

internal class ViewModelTriggerAction(private val fragment: AddHotelFragment)
    : () -> Unit {
    override fun invoke() {
        (fragment.addHotelPresenter as AddHotelPresenterImpl)
                .onBackPressed()
    }

}
