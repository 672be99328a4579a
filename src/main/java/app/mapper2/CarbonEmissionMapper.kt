/*
 * Maps the enterprise carbon-emission figures to the app model in one direction, copying tonnes,
 * homes powered, trees planted, plastic bags and the URL unchanged, with no unit conversion or
 * rounding.
 */
package app.mapper2

import app.model.CarbonEmissionApplicationModel
import com.ixsatix.travel.enterprise.model.CarbonEmissionEnterpriseModel
import javax.inject.Inject

class CarbonEmissionMapper @Inject constructor() {

    fun toAppModel(model: CarbonEmissionEnterpriseModel): CarbonEmissionApplicationModel {
        return CarbonEmissionApplicationModel(
                tonnes = model.tonnes,
                homesPowered = model.homesPowered,
                treesPlanted = model.treesPlanted,
                plasticBags = model.plasticBags,
                url = model.url
        )
    }
}
