/*
 * Drives the screen that lists several found legs. It keeps the leg models and the ordered set of
 * ticked indexes, and redraws the list through refreshFlightLegs. It turns a validation error into
 * either an inline error row or a navigation to an alert. FlightLegCompletionObserver calls back
 * into it through the view field and showFlightLegResult, and stop disposes the save use case.
 */
package addflight

import app.flight.FlightLegApplicationModel
import app.flight.model2.FlightSearchValidationException
import app.flight.model2.FlightSearchValidationException.EmptyFlightNumberException
import app.flight.model2.FlightSearchValidationException.UnknownAirportException
import app.component.ComponentContextualErrorViewModel
import app.mapping.AddFlightsUseCase
import app.ui.addflight.ActionToAlertFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ui.padding.Padding

class AddFlightLegPresenter @Inject constructor(view: AddFlightLegFragment,
                                                private val lifecycle: AddFlightsUseCase) : AddFlightLegContract{

    /**
     * Held under the interface type; the methods cast it back to AddFlightLegFragment, which is
     * what the constructor takes, so the casts hold.
     */
    internal val view: AddFlightLegView = view

    private val mode = AddFlightModeHolder(AddFlightModeHolder.AddFlightMode.Normal)

    /**
     * Leg models shown in the list; starts empty and is passed whole to updateComponents on every
     * refresh.
     */
    var models = emptyList<FlightLegApplicationModel>()

    /**
     * Insertion-ordered indexes. The same set instance goes to updateComponents, so changes made
     * to it show on the next refresh.
     */
    val selectedFlightLegs = linkedSetOf<Int>()

    override fun stop() {
        lifecycle.dispose()
    }

    fun showFlightLegResult(error: FlightSearchValidationException) {

        // Redraws the list first, which also resets the mode to Normal, before either error path
        // runs.
        refreshFlightLegs()

        val errorText: String
        // Compared against the object itself, so only the UnknownAirportException singleton takes
        // the inline-row path.
        val isUnknownAirport = (error == UnknownAirportException)

        val view = view as AddFlightLegFragment

        if (isUnknownAirport) {
            errorText = view.getString(R.string.SelectAtLeastOneFlightMessage)

            view.pulsatingAnimation?.markFail()

            // Cleared and then refilled with exactly one row. The placeholder row is notified
            // after each change so the adapter redraws it both times, and button row 0 is redrawn
            // as well.
            val errorItems = view.errorItems
            errorItems.clear()
            view.adapter?.notifyItemChanged(view.errorPlaceholderIndex)
            errorItems.add(ComponentContextualErrorViewModel(
                text = errorText, padding = Padding(24, 16, 24, 16)))
            view.adapter?.notifyItemChanged(view.errorPlaceholderIndex)
            view.buttonComponentAdapter.notifyItemChanged(0)

        } else {

            // Only EmptyFlightNumberException is handled here; any other subtype throws
            // NoWhenBranchMatchedException after the list has already been refreshed.
            when (error) {
                EmptyFlightNumberException -> {
                    errorText = view.getString(R.string.CantAddFlightMessage)

                    view.pulsatingAnimation?.markFail()

                    // Updates the add button and redraws the whole list and the button row before
                    // navigating to the alert, so the screen is current when the user comes back.
                    view.updateAddToTimelineButton(true)

                    view.adapter?.notifyDataSetChanged()
                    view.buttonComponentAdapter.notifyItemChanged(0)
                    val errorModel = AlertModel.StandardWithRandomTitle(
                        R.drawable.manual_add_manually_illustration,
                        view.resources.getColor(R.color.AddManuallyColor, null),
                        errorText)
                    val action = ActionToAlertFragment(errorModel)

                    view.findNavController().navigate(action)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Returns the mode to Normal, rebuilds the selection button, then redraws the list from models
     * and selectedFlightLegs.
     */
    fun refreshFlightLegs() {
        mode.mode = AddFlightModeHolder.AddFlightMode.Normal

        val fragment = view as AddFlightLegFragment
        fragment.initAddSelectionButton()
        fragment.updateComponents(models, selectedFlightLegs, true)
    }

    /** Indexes of the ticked legs, the mode holder and the save use case, as the leg screen names them. */
    val selectedLegs: LinkedHashSet<Int> get() = selectedFlightLegs
    val modeHolder: AddFlightModeHolder get() = mode
    val addFlightsUseCase: AddFlightsUseCase get() = lifecycle

    /**
     * Same as showFlightLegResult, including the throw for unhandled subtypes.
     */
    fun showError(error: FlightSearchValidationException) = showFlightLegResult(error)
}
