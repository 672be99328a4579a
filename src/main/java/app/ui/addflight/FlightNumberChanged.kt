/*
 * Text-change callback that refreshes the error placeholder and then stores the typed flight
 * number in the presenter's search params; a null Editable stores null. Unlike a date change, it
 * does not re-run the search.
 */
package app.ui.addflight

import android.text.Editable
import app.addflight.AddFlightPresenterImpl
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment

internal class FlightNumberChanged(private val fragment: AddFlightFragment): (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        fragment.refreshErrorPlaceholder()
        (fragment.presenter as AddFlightPresenterImpl).searchParams.flightNumber = editable?.toString()
    }
}
