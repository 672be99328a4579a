/*
 * Converts one enterprise trip item through the use case's tripItemMapper and returns the result
 * untyped, as Any?.
 */
package app.trips

import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

class TripItemModelMapper(
    private val useCase: TripItemMappingUseCase
) : (TripItemEnterpriseModel) -> Any? {
    override fun invoke(tripItem: TripItemEnterpriseModel): Any? {
        return useCase.tripItemMapper.toUseCaseModel(tripItem)
    }
}
