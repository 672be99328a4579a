/*
 * Turns a flight or hotel trip item into an EvveNexRequestModel that carries city and country
 * codes. A flight fills all five arguments from its arrival and departure airports. A hotel fills
 * only the arrival pair from its address and passes null for the other three. Any other item type,
 * or a required field that is null, gives a null result, and the failure is logged.
 */
package app.evvenex

import app.trip.items.TripItem
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemType
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel
import javax.inject.Inject

class EvveNexRequestMapper @Inject constructor() {

    /** The injected mapper's form of [Companion.toRequestModel]. */
    fun toRequestModel(applicationModel: TripItem): EvveNexRequestModel? = Companion.toRequestModel(applicationModel)

    companion object {

        fun toRequestModel(applicationModel: TripItem): EvveNexRequestModel? {

            var evveNexRequestModel: EvveNexRequestModel? = null

            val type = applicationModel.type

            // The type field decides the cast. The cast sits outside the try, so a type that does
            // not match the item's class throws instead of returning null.
            if (type == TripItemType.Flight) {

                val flight = applicationModel as TripItemFlightModel

                try {

                    // requireNotNull throws IllegalArgumentException when a city or country code
                    // is missing, and the catch turns that into a logged null result.
                    val arrivalAirport = flight.arrivalAirport
                    val arrivalCity: String =
                        requireNotNull(arrivalAirport.city)
                    val arrivalCountryCode = requireNotNull(arrivalAirport.countryCode)

                    val departureAirport = flight.departureAirport
                    val departureCity: String =
                        requireNotNull(departureAirport.city)
                    val departureCountryCode = requireNotNull(departureAirport.countryCode)

                    val arrivalTime = arrivalAirport.iataCode

                    evveNexRequestModel = EvveNexRequestModel(
                        arrivalCity,
                        arrivalCountryCode,
                        departureCity,
                        departureCountryCode,
                        arrivalTime
                    )
                } catch (ex: Exception) {
                    logging.Logger.e(ex)
                }
            } else if (type == TripItemType.Hotel) {

                // The address itself may be null. The safe calls then pass null to requireNotNull,
                // so a missing address also ends in the catch.
                val hotel = applicationModel as TripItemHotelModel

                try {
                    val addressModel = hotel.address

                    val arrivalCity: String =
                        requireNotNull(addressModel?.city)
                    val arrivalCountryCode: String =
                        requireNotNull(addressModel?.countryCode)

                    evveNexRequestModel =
                        EvveNexRequestModel(arrivalCity, arrivalCountryCode, null, null, null)
                } catch (ex: Exception) {
                    logging.Logger.e(ex)
                }
            }

            return evveNexRequestModel
        }
    }
}
