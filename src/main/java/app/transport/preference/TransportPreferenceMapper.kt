/*
 * Converts a TransportOptionFilterEnterpriseModel into a TransportPreference in a single call. The
 * vehicle type is translated constant for constant into TransportKind and stored by its name,
 * while exclude, preferred, source and sort are copied across unchanged.
 */
package app.transport.preference

import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType

/**
 * A stateless object, so the mapper can be called without creating or injecting an instance.
 */
object TransportPreferenceMapper {

  /**
   * For example, a model whose type is TRAM becomes a preference whose type is
   * TransportKind.TRAM's name, with the other four fields taken as given.
   */
  fun toTransportPreference(transportOptionFilterEnterpriseModel: TransportOptionFilterEnterpriseModel) =
      TransportPreference(
          type = when (transportOptionFilterEnterpriseModel.type) {
            // Each constant, UNKNOWN included, maps to the TransportKind constant of the same
            // name. There is no else branch, so adding a VehicleEnterpriseType constant stops
            // compilation until a line is added here.
            VehicleEnterpriseType.UNKNOWN -> TransportKind.UNKNOWN
            VehicleEnterpriseType.PLANE -> TransportKind.PLANE
            VehicleEnterpriseType.HELICOPTER -> TransportKind.HELICOPTER
            VehicleEnterpriseType.CAR -> TransportKind.CAR
            VehicleEnterpriseType.BUS -> TransportKind.BUS
            VehicleEnterpriseType.TAXI -> TransportKind.TAXI
            VehicleEnterpriseType.RIDESHARE -> TransportKind.RIDESHARE
            VehicleEnterpriseType.SHUTTLE -> TransportKind.SHUTTLE
            VehicleEnterpriseType.TOWNCAR -> TransportKind.TOWNCAR
            VehicleEnterpriseType.TRAIN -> TransportKind.TRAIN
            VehicleEnterpriseType.TRAM -> TransportKind.TRAM
            VehicleEnterpriseType.CABLECAR -> TransportKind.CABLECAR
            VehicleEnterpriseType.SUBWAY -> TransportKind.SUBWAY
            VehicleEnterpriseType.FERRY -> TransportKind.FERRY
            VehicleEnterpriseType.FOOT -> TransportKind.FOOT
            VehicleEnterpriseType.ANIMAL -> TransportKind.ANIMAL
            VehicleEnterpriseType.BICYCLE -> TransportKind.BICYCLE
            VehicleEnterpriseType.UBER -> TransportKind.UBER
          }.name,
          exclude = transportOptionFilterEnterpriseModel.exclude,
          preferred = transportOptionFilterEnterpriseModel.preferred,
          source = transportOptionFilterEnterpriseModel.source,
          sort = transportOptionFilterEnterpriseModel.sort
      )
}
