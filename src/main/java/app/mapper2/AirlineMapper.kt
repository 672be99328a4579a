/*
 * Maps an enterprise airline to the app's AirlineModel by copying its six fields unchanged; there
 * is no reverse mapping.
 */
package app.mapper2

import app.model.AirlineModel
import com.ixsatix.travel.enterprise.model.AirlineEnterpriseModel
import javax.inject.Inject

class AirlineMapper @Inject constructor() {

    fun toAppModel(enterpriseModel: AirlineEnterpriseModel): AirlineModel {
        // availableFrom and availableTo are passed through without parsing or range checks.
        return AirlineModel(
                iataCode = enterpriseModel.iataCode,
                icaoCode = enterpriseModel.icaoCode,
                name = enterpriseModel.name,
                url = enterpriseModel.url,
                availableFrom = enterpriseModel.availableFrom,
                availableTo = enterpriseModel.availableTo
        )

    }
}
