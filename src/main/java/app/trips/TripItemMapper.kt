/*
 * Adapts TripItemUseCaseModelMapper to a plain function type, so it can be passed straight to
 * calls such as mapNotNull.
 */
package app.trips

import app.travel.mapper.TripItemUseCaseModelMapper
import app.trip.items.TripItem
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

class TripItemMapper(private val tripItemMapper: TripItemUseCaseModelMapper) : (TripItemEnterpriseModel) -> TripItem? {
    override fun invoke(it: TripItemEnterpriseModel) = tripItemMapper.toUseCaseModel(it)
}
