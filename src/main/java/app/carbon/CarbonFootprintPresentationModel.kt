/*
 * Holds the selected page, the preferred emission type, and one emission model each for flights,
 * hotels and rental cars.
 */
package app.carbon

import app.config.AppConfigurationModel
import app.flight.model.CarbonEmissionPresentationModel

data class CarbonFootprintPresentationModel(
    val selectedPage: Int,
    val preferredEmissionType: AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType,
    val flightsCarbonEmission: CarbonEmissionPresentationModel,
    val hotelsCarbonEmission: CarbonEmissionPresentationModel,
    val rentalCarsCarbonEmission: CarbonEmissionPresentationModel,
)
