/*
 * Click listener whose kind selects a close, dismiss or settings action on a target held as Any.
 * The target is cast in onClick to the type that kind expects, so a mismatched target throws
 * ClassCastException on click, not at construction.
 */
package app.ui.base

import android.view.View
import app.tripedit.TripItemSelectorPresenter
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import com.ixsatix.travel.transportation.details.RouteDetailsActivity
import com.ixsatix.travel.web.CheckInOnlineActivity
import app.fragment.injection.MessageDialogFragment

class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 invokes target as a no-argument lambda.
            0 -> (target as () -> Unit).invoke()
            1 -> {
                val screen = target as FlightDetailActivity
                // Kind 1 always sets Fahrenheit, updating the screen first and then its presenter.
                val temperatureUnit = TemperatureUnit.Fahrenheit
                screen.updateTemperatureUnit(temperatureUnit);
                screen.presenter.setTemperatureUnit(temperatureUnit);
            }
            2 -> {
                val screen = target as TripItemSelectorActivity
                // This closes through the presenter's view, cast back to TripItemSelectorActivity,
                // rather than through the screen directly.
                val presenter = screen.selectorPresenter as TripItemSelectorPresenter
                val view = presenter.view as TripItemSelectorActivity
                view.close()
            }
            3 -> {
                val screen = target as FenvoVioActivity
                screen.finish()
            }
            4 -> {
                val screen = target as MessageDialogFragment
                // onConfirm runs only when dismissCallback is non-null, and always before dismiss.
                screen.dismissCallback?.onConfirm()
                screen.dismiss()
            }
            5 -> {
                val screen = target as RouteDetailsActivity
                screen.finish()
            }
            else -> {
                val screen = target as CheckInOnlineActivity
                screen.finish()
            }
        }
    }
}
