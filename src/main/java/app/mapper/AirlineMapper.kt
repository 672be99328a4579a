/*
 * Converts an AirlineModel into an AirlinePresentationModel by copying each field unchanged, with
 * availableFrom and availableTo renamed to checkInWindowOpen and checkInWindowClose. The companion
 * map does the work, so other mappers can call it without an instance, and the injectable instance
 * forwards to it.
 */
package app.mapper

import app.flight.model.AirlinePresentationModel
import app.model.AirlineModel
import javax.inject.Inject

class AirlineMapper @Inject constructor() {
    companion object {
        fun map(applicationModel: AirlineModel): AirlinePresentationModel {
            return AirlinePresentationModel(
                iataCode = applicationModel.iataCode,
                icaoCode = applicationModel.icaoCode,
                name = applicationModel.name,
                url = applicationModel.url,
                checkInWindowOpen = applicationModel.availableFrom,
                checkInWindowClose = applicationModel.availableTo,
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun map(applicationModel: AirlineModel): AirlinePresentationModel = Companion.map(applicationModel)
}
