/*
 * Groups the carbon emission figures for flights, hotels and rental cars into one immutable value
 * with generated equality.
 */
package app.carbon.footprint

import app.model.CarbonEmissionApplicationModel

data class CarbonFootprintApplicationModel(val flightsCarbonEmission: CarbonEmissionApplicationModel,
                                           val hotelsCarbonEmission: CarbonEmissionApplicationModel,
                                           val rentalCarsCarbonEmission: CarbonEmissionApplicationModel)
