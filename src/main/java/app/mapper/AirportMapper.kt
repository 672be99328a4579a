/*
 * Copies an Airport's codes, name, city and country code into an AirportPresentationModel without
 * conversion. Callers without an instance, such as ItineraryMapper, use the companion map, and the
 * injectable instance forwards to it.
 */
package app.mapper

import app.flight.model.AirportPresentationModel
import app.model.Airport
import javax.inject.Inject

class AirportMapper @Inject constructor() {
    companion object {
        fun map(applicationModel: Airport): AirportPresentationModel {
            return AirportPresentationModel(
                iataCode = applicationModel.iataCode,
                icaoCode = applicationModel.icaoCode,
                name = applicationModel.name,
                city = applicationModel.city,
                countryCode = applicationModel.countryCode,
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun map(applicationModel: Airport): AirportPresentationModel = Companion.map(applicationModel)
}
