/*
 * Converts coordinates between presentation and application models in both directions by copying
 * latitude and longitude unchanged, so converting there and back keeps the same values. The
 * companion holds both conversions. ItineraryMapper calls toPresentation there directly, and the
 * injectable instance's methods forward to it.
 */
package app.mapper

import app.flight.model.CoordinatePresentationModel
import app.model.CoordinateApplicationModel
import javax.inject.Inject

class CoordinateMapper @Inject constructor() {
    companion object {
        /**
         * No range check is made, so a latitude outside -90 to 90 passes through as it is.
         */
        fun toApplication(presentationModel: CoordinatePresentationModel): CoordinateApplicationModel {
            return CoordinateApplicationModel(
                latitude = presentationModel.latitude,
                longitude = presentationModel.longitude,
            )
        }

        fun toPresentation(applicationModel: CoordinateApplicationModel): CoordinatePresentationModel {
            return CoordinatePresentationModel(
                latitude = applicationModel.latitude,
                longitude = applicationModel.longitude,
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toApplication(presentationModel: CoordinatePresentationModel): CoordinateApplicationModel = Companion.toApplication(presentationModel)
    fun toPresentation(applicationModel: CoordinateApplicationModel): CoordinatePresentationModel = Companion.toPresentation(applicationModel)
}
