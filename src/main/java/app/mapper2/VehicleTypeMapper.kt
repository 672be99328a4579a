/*
 * Translates the enterprise vehicle type into the app's TransportMode, pairing each of the 18
 * constants with the TransportMode constant of the same name.
 */
package app.mapper2

import app.model.TransportMode
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import javax.inject.Inject

class VehicleTypeMapper @Inject constructor() {

    fun toAppModel(enterpriseModel: VehicleEnterpriseType): TransportMode {
        // The when is an expression with no else branch, so it must cover every
        // VehicleEnterpriseType constant; a constant added to that enum stops this from compiling
        // until a branch is added here.
        return when (enterpriseModel) {
            // UNKNOWN maps to UNKNOWN rather than to a fallback mode; for example, TAXI yields
            // TransportMode.TAXI and UBER yields TransportMode.UBER.
            VehicleEnterpriseType.UNKNOWN -> TransportMode.UNKNOWN
            VehicleEnterpriseType.PLANE -> TransportMode.PLANE
            VehicleEnterpriseType.HELICOPTER -> TransportMode.HELICOPTER
            VehicleEnterpriseType.CAR -> TransportMode.CAR
            VehicleEnterpriseType.BUS -> TransportMode.BUS
            VehicleEnterpriseType.TAXI -> TransportMode.TAXI
            VehicleEnterpriseType.RIDESHARE -> TransportMode.RIDESHARE
            VehicleEnterpriseType.SHUTTLE -> TransportMode.SHUTTLE
            VehicleEnterpriseType.TOWNCAR -> TransportMode.TOWNCAR
            VehicleEnterpriseType.TRAIN -> TransportMode.TRAIN
            VehicleEnterpriseType.TRAM -> TransportMode.TRAM
            VehicleEnterpriseType.CABLECAR -> TransportMode.CABLECAR
            VehicleEnterpriseType.SUBWAY -> TransportMode.SUBWAY
            VehicleEnterpriseType.FERRY -> TransportMode.FERRY
            VehicleEnterpriseType.FOOT -> TransportMode.FOOT
            VehicleEnterpriseType.ANIMAL -> TransportMode.ANIMAL
            VehicleEnterpriseType.BICYCLE -> TransportMode.BICYCLE
            VehicleEnterpriseType.UBER -> TransportMode.UBER
        }
    }

    /** Receiver form, for mapping inside with(vehicleTypeMapper) { ... }. */
    @JvmName("toAppModelReceiver")
    fun VehicleEnterpriseType.toAppModel(): TransportMode = toAppModel(this)
}
