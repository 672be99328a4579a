/*
 * Collapses per-item carbon emission results into one summary holding a flights total, a hotels
 * total and a rental cars total. For each category, invoke sums the tonnes, homes powered, trees
 * planted and plastic bags of every item in that list. It takes the url of the list's first item,
 * and the three totals are wrapped in a CarbonFootprintApplicationModel.
 */
package api.mappers

import app.carbon.footprint.CarbonFootprintApplicationModel
import app.model.CarbonEmissionApplicationModel

class CarbonEmissionSummaryMapper(private val carbonEmissionsUseCase: CarbonEmissionsUseCase) :
    (CarbonEmissionsUseCase.CarbonEmissions) -> CarbonFootprintApplicationModel {

    override fun invoke(result: CarbonEmissionsUseCase.CarbonEmissions): CarbonFootprintApplicationModel {
        // Example: two flights of 1.5 and 2.0 tonnes give 3.5 tonnes. An empty list gives zero for
        // each sum, and its url falls back to an empty string.
        val flightCarbon = result.flights.map { it.tonnes }.sum().let { tonnes ->
            CarbonEmissionApplicationModel(
                tonnes = tonnes,
                homesPowered = result.flights.map { it.homesPowered }.sum(),
                treesPlanted = result.flights.map { it.treesPlanted }.sum(),
                plasticBags = result.flights.map { it.plasticBags }.sum(),
                url = result.flights.firstOrNull()?.url ?: ""
            )
        }
        val hotelCarbon = result.hotels.map { it.tonnes }.sum().let { tonnes ->
            CarbonEmissionApplicationModel(
                tonnes = tonnes,
                homesPowered = result.hotels.map { it.homesPowered }.sum(),
                treesPlanted = result.hotels.map { it.treesPlanted }.sum(),
                plasticBags = result.hotels.map { it.plasticBags }.sum(),
                url = result.hotels.firstOrNull()?.url ?: ""
            )
        }
        val carCarbon = result.rentalCars.map { it.tonnes }.sum().let { tonnes ->
            CarbonEmissionApplicationModel(
                tonnes = tonnes,
                homesPowered = result.rentalCars.map { it.homesPowered }.sum(),
                treesPlanted = result.rentalCars.map { it.treesPlanted }.sum(),
                plasticBags = result.rentalCars.map { it.plasticBags }.sum(),
                url = result.rentalCars.firstOrNull()?.url ?: ""
            )
        }
        // Each category is summed on its own, so an empty list in one category leaves the other
        // two unchanged.
        return CarbonFootprintApplicationModel(
            flightsCarbonEmission = flightCarbon,
            hotelsCarbonEmission = hotelCarbon,
            rentalCarsCarbonEmission = carCarbon
        )
    }
}
