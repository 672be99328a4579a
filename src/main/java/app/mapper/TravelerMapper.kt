/*
 * Copies a CarbonEmissionApplicationModel's tonnes, homesPowered, treesPlanted, plasticBags and
 * url into a CarbonEmissionPresentationModel with no conversion or rounding, so the values shown
 * are exactly those of the application model. The companion map does the work, and the injected
 * instance forwards to it.
 */
package app.mapper

import app.flight.model.CarbonEmissionPresentationModel
import app.model.CarbonEmissionApplicationModel
import javax.inject.Inject

class TravelerMapper @Inject constructor() {
    companion object {
        fun map(
            applicationModel: CarbonEmissionApplicationModel,
        ): CarbonEmissionPresentationModel {
            return CarbonEmissionPresentationModel(
                tonnes = applicationModel.tonnes,
                homesPowered = applicationModel.homesPowered,
                treesPlanted = applicationModel.treesPlanted,
                plasticBags = applicationModel.plasticBags,
                url = applicationModel.url,
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun map(applicationModel: CarbonEmissionApplicationModel): CarbonEmissionPresentationModel = Companion.map(applicationModel)
}
