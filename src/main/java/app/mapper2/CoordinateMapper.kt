/*
 * Converts coordinates between the enterprise and app models in both directions by copying
 * latitude and longitude; the place use cases call toEnterpriseModel before they hand a point to a
 * repository or geocoder.
 */
package app.mapper2

import app.model.CoordinateApplicationModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import javax.inject.Inject

class CoordinateMapper @Inject constructor() {

    /**
     * There is no range check or rounding, so a latitude of 91.0 is copied as 91.0.
     */
    fun toAppModel(enterpriseModel: CoordinateEnterpriseModel): CoordinateApplicationModel {
        return CoordinateApplicationModel(
                latitude = enterpriseModel.latitude,
                longitude = enterpriseModel.longitude
        )
    }

    fun toEnterpriseModel(applicationModel: CoordinateApplicationModel): CoordinateEnterpriseModel {
        return CoordinateEnterpriseModel(
                latitude = applicationModel.latitude,
                longitude = applicationModel.longitude
        )
    }


    /** Receiver form, for mapping inside with(coordinateMapper) { ... }. */
    @JvmName("toAppModelReceiver")
    fun CoordinateEnterpriseModel.toAppModel(): CoordinateApplicationModel = toAppModel(this)
}
