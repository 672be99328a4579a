/*
 * Keeps the leg presenter's selectedFlightLegs in step with one leg's checkbox. Checking adds this
 * flightLegIndex and unchecking removes it, so every row needs its own instance built with its own
 * index.
 */
package app.ui.addflight

import app.addflight.AddFlightLegPresenterImpl
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment

internal class FlightLegSelectionChanged(private val fragment: AddFlightLegFragment, private val flightLegIndex: Int): (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val selectedIndexes = (fragment.addFlightLegPresenter as AddFlightLegPresenterImpl).selectedFlightLegs
        if (isChecked) {
            selectedIndexes.add(flightLegIndex)
        } else {
            selectedIndexes.remove(flightLegIndex)
        }
    }
}
