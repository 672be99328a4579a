/*
 * Presents the manual add-flight form. It holds the form's presentation model, runs a flight
 * search from the number and date, and maps search exceptions to an inline error with highlighted
 * fields. A search result reaches FlightSearchObserver, which passes the legs to
 * FlightLegsSelectedAction. That action saves a single leg through legsLifecycle, or calls
 * resetForm and opens the leg screen when there are several. A scanned boarding pass fills the
 * model and starts the same search.
 */
package addflight

import app.flight.model2.AddFlightPresentationModel
import app.flight.model2.AddFlightPresentationModel.AddFlightField
import app.flight.model2.AddFlightPresentationModel.AddFlightValidationError
import app.flight.model2.FlightSearchException
import app.flight.model2.FlightSearchException.DepartureDateException
import app.flight.model2.FlightSearchException.FlightNotFoundException
import app.flight.model2.FlightSearchException.InvalidFlightNumberException
import app.flight.model2.FlightSearchException.MissingFieldsException
import app.component.ComponentContextualErrorViewModel
import app.mapping.AddFlightUseCase
import app.usecases.flights.GetFlightsUseCase
import validation.ManualAddFormValidator
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import javax.inject.Inject
import org.joda.time.LocalDate
import ui.padding.Padding

class AddFlightPresenter @Inject constructor(
        view: AddFlightFragment,
        private val searchLifecycle: GetFlightsUseCase,
        internal val legsLifecycle: AddFlightUseCase,
        private val validator: ManualAddFormValidator) : AddFlightContract {

    /**
     * Held under the interface type; the methods that touch the view cast it back to
     * AddFlightFragment, which the constructor takes, so the casts hold.
     */
    internal val view: AddFlightView = view

    /**
     * The single mutable form model, read by the observers through this field; the departure date
     * starts as today.
     */
    internal val presentationModel: AddFlightPresentationModel = AddFlightPresentationModel(
        departureDate = LocalDate.now())

    private val mode = AddFlightModeHolder(AddFlightModeHolder.AddFlightMode.Normal)

    override fun stop() {
        searchLifecycle.dispose()
        legsLifecycle.dispose()
    }

    /**
     * Both modes lead to close, so the form closes whatever the current mode is.
     */
    fun closeIfIdle() {

        when (mode.mode) {

            AddFlightModeHolder.AddFlightMode.Normal, AddFlightModeHolder.AddFlightMode.Saving -> {
                (view as AddFlightFragment).close()
            }
        }
    }

    @Throws(MissingFieldsException::class, InvalidFlightNumberException::class)
    fun searchFlights(callback: FlightLegsSelectedAction) {

        val observer = FlightSearchObserver(callback, this)

        val presentationModel = presentationModel
        // The flight number is checked first, so with both fields null
        // InvalidFlightNumberException wins. A null date throws MissingFieldsException. Both reach
        // showValidationError as the fill-in-all-fields message.
        val flightNumber = presentationModel.flightNumber ?: throw InvalidFlightNumberException
        val departureDate = presentationModel.departureDate ?: throw MissingFieldsException

        val params = GetFlightsUseCase.Params(
            flightNumber,
            departureDate)

        // Results and search failures are delivered to FlightSearchObserver, not returned from
        // here.
        searchLifecycle.execute(observer, params)
    }

    /**
     * Maps each search exception to a message and the fields to highlight. FlightNotFoundException
     * marks number and date. MissingFields and InvalidFlightNumber share the fill-in message with
     * no field marked. DepartureDateException marks only the flight number and uses the length
     * message.
     */
    fun showValidationError(error: FlightSearchException) {

        val errorFields = mutableListOf<AddFlightField>()
        val errorMessage: AddFlightValidationError

        when (error) {
            FlightNotFoundException -> {
                errorFields.add(AddFlightField.FLIGHT_NUMBER)
                errorFields.add(AddFlightField.DEPARTURE_DATE)
                errorMessage = AddFlightValidationError.FLIGHT_NOT_FOUND
            }

            MissingFieldsException, InvalidFlightNumberException -> {
                errorMessage = AddFlightValidationError.FILL_IN_ALL_FIELDS
            }

            DepartureDateException -> {

                errorFields.add(AddFlightField.FLIGHT_NUMBER)
                errorMessage = AddFlightValidationError.FLIGHT_NUMBER_LENGTH
            }
        }

        showValidationError(errorMessage, errorFields.toList())
    }

    /**
     * Replaces any earlier error row with exactly one row for the message, then redraws the form
     * from the current model with errorFields highlighted.
     */
    private fun showValidationError(errorMessage: AddFlightValidationError,
                                    errorFields: List<AddFlightField>) {

        val view = view as AddFlightFragment

        val message = when (errorMessage) {

            AddFlightValidationError.FILL_IN_ALL_FIELDS -> view.getString(R.string.FillInAllFields)
            AddFlightValidationError.FLIGHT_NUMBER_LENGTH -> view.getString(R.string.FlightNumberLengthAlertMessage)
            AddFlightValidationError.FLIGHT_NOT_FOUND -> view.getString(R.string.UnableToFindFlightMessage)
        }

        val errorItems = view.errorItems
        errorItems.clear()
        errorItems.add(ComponentContextualErrorViewModel(text = message, padding = Padding(24, 16, 24, 16)))

        view.updateComponents(presentationModel, errorFields)
    }

    /**
     * Returns the form to its error-free state: mode Normal, add button rebuilt, error placeholder
     * refreshed, components rebuilt with no error fields, and the button enabled.
     * FlightLegsSelectedAction calls this before opening the leg screen.
     */
    fun resetForm() {

        mode.mode = AddFlightModeHolder.AddFlightMode.Normal

        val view = view as AddFlightFragment
        view.setupAddToTimelineButton()
        view.refreshErrorPlaceholder()
        view.submitItems(view.buildComponents(presentationModel, true, emptyList()))
        view.setAddToTimelineEnabled(true)
    }

    /** The mode holder and search input, under the names the form uses. */
    val modeHolder: AddFlightModeHolder get() = mode
    val flightModel: AddFlightPresentationModel get() = presentationModel

    /**
     * Same as searchFlights, so it throws the same two exceptions for missing input.
     */
    fun search(callback: FlightLegsSelectedAction) = searchFlights(callback)

    fun showError(error: FlightSearchException) = showValidationError(error)

    /**
     * A scanned boarding pass (IATA bar-coded boarding pass, PDF417) fills the flight number
     * (operating carrier + flight number) and the departure date (day of the year of the flight,
     * in the current year), then searches that flight. A barcode too short to hold them is
     * reported as missing fields.
     */
    fun onBoardingPassScanned(barcode: String) {
        // The last substring ends at index 47, so this check keeps every substring below in
        // bounds; a 46-character barcode stops here.
        if (barcode.length < 47) {
            showValidationError(MissingFieldsException)
            return
        }
        val carrier = barcode.substring(36, 39).trim()
        // Leading zeros are dropped, so carrier XY with number 0123 gives XY123; an all-zero
        // number leaves only the carrier.
        val number = barcode.substring(39, 44).trim().trimStart('0')
        // Non-digit text gives null.
        val dayOfYear = barcode.substring(44, 47).trim().toIntOrNull()
        presentationModel.flightNumber = carrier + number
        // Day 32 gives January 1 plus 31 days, which is February 1 of the current year. A null or
        // out-of-range day keeps the previous date, while the flight number above is set in every
        // case.
        if (dayOfYear != null && dayOfYear in 1..366) {
            presentationModel.departureDate = LocalDate.now().withDayOfYear(1).plusDays(dayOfYear - 1)
        }
        (view as AddFlightFragment).submitItems((view as AddFlightFragment).buildComponents(presentationModel, true, emptyList()))
        // The flight number was just set to a non-null value, so only a null date can throw here;
        // the catch routes it to the same inline error as a manual search.
        try {
            searchFlights(FlightLegsSelectedAction(this))
        } catch (error: FlightSearchException) {
            showValidationError(error)
        }
    }
}
