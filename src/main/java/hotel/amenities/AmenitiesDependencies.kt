/*
 * Groups the amenities mapper, four shared mappers and the amenities resources into one injectable
 * object, so a consumer gets all of them through a single constructor parameter.
 */
package hotel.amenities

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.ButtonMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.TextMapper

/**
 * Each property holds the injected instance under the name given here, which differs from its
 * type; for example, repository holds a CoordinateMapper.
 */
class AmenitiesDependencies @Inject constructor(
        val amenitiesMapper: AmenitiesMapper,
        val repository: CoordinateMapper,
        val useCase: AddressMapper,
        val analytics: TextMapper,
        val formatter: ButtonMapper,
        val resources: AmenitiesResources,
)
