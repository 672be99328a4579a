/*
 * Receives the legs a search found and picks the next step by their count. Exactly one leg is
 * saved at once, several open the leg screen, and none shows the flight-not-found error.
 * FlightSearchObserver invokes it on success.
 */
package addflight

import android.os.Bundle
import app.flight.FlightLegApplicationModel
import app.flight.model2.FlightSearchException
import app.mapping.AddFlightUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment
import com.ixsatix.travel.mobileui.addManual.flight.model.FlightLegViewModel
import com.ixsatix.travel.mobileui.model.AirportViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel

class FlightLegsSelectedAction(private val presenter: AddFlightPresenter) : (List<FlightLegApplicationModel>) -> Unit {

    override fun invoke(models: List<FlightLegApplicationModel>) {

        if (models.size == 1) {
            val leg = models.first()

            // A single leg is saved directly, and AddFlightCompletionObserver then shows success
            // or the can't-add error.
            val observer = AddFlightCompletionObserver(presenter)

            val params = with(leg) {
                // Both airports must be non-null; the !! operators throw otherwise.
                AddFlightUseCase.AddFlightParams(departureCoordinate, arrivalCoordinate, departureDateTime,
                    arrivalDateTime, airlineCode, arrivalAirport!!.iataCode, departureAirport!!.iataCode, flightNumber
                )
            }

            presenter.legsLifecycle.execute(observer, params)

        } else if (models.size > 1) {

            // The form is reset before the leg screen opens, which clears any earlier error and
            // returns the mode to Normal.
            presenter.resetForm()

            val view = (presenter.view) as AddFlightFragment
            // Each leg is copied into parcelable view models so the list can travel in the
            // fragment's arguments; a null airport throws here too.
            val arguments = models.map {
                with(it) {
                    FlightLegViewModel(airlineCode, arrivalDateTime,
                        AirportViewModel(arrivalAirport!!.iataCode, arrivalAirport!!.icaoCode, arrivalAirport!!.name,
                            arrivalAirport!!.city, arrivalAirport!!.countryCode),
                        CoordinateViewModel(arrivalCoordinate.latitude, arrivalCoordinate.longitude),
                        departureDateTime,
                        AirportViewModel(departureAirport!!.iataCode, departureAirport!!.icaoCode,
                            departureAirport!!.name, departureAirport!!.city, departureAirport!!.countryCode),
                        CoordinateViewModel(departureCoordinate.latitude, departureCoordinate.longitude),
                        flightNumber)
                }
            }

            val fragment = AddFlightLegFragment()

            val bundle = Bundle()
            // Key under which the legs are stored in the new fragment's arguments.
            bundle.putParcelableArray("flightLegs", arguments.toTypedArray())

            fragment.arguments = bundle

            // Added on top of the current content of add_flight_navigation rather than replacing
            // it.
            view.requireActivity().supportFragmentManager.beginTransaction().add(R.id.add_flight_navigation,
                fragment).commit()

        } else {

            // An empty result is reported as flight not found, which highlights both number and
            // date.
            presenter.showValidationError(FlightSearchException.FlightNotFoundException)
        }
    }
}
