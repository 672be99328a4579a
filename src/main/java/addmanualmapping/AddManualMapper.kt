package addmanualmapping

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper

/**
 * The presentation-to-view mappers (coordinate, category, address) the place screen uses to hand
 * a place to the add-place screen.
 */
class AddManualMapper @Inject constructor(
    val coordinateMapper: CoordinateMapper,
    val categoryMapper: PlaceCategoryMapper,
    val addressMapper: AddressMapper
)
