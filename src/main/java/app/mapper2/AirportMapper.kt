/*
 * Maps an enterprise airport to the app's Airport in one direction only, copying both airport
 * codes, the name, city and country code unchanged.
 */
package app.mapper2

import app.model.Airport
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import javax.inject.Inject

class AirportMapper @Inject constructor() {
    fun toAppModel(enterpriseModel: AirportEnterpriseModel): Airport {
        return Airport(
                iataCode = enterpriseModel.iataCode,
                icaoCode = enterpriseModel.icaoCode,
                name = enterpriseModel.name,
                city = enterpriseModel.city,
                countryCode = enterpriseModel.countryCode
        )
    }
}
