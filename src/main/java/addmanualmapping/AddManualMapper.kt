package addmanualmapping

import hotel.amenities.AmenitiesMapper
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
) {
    /** Hotel amenities, for the add-hotel form (the discover screen's add action). */
    val amenitiesMapper: AmenitiesMapper = AmenitiesMapper()

    /** The category mapper under the name the discover screen's add action uses. */
    val placeCategoryMapper: PlaceCategoryMapper get() = categoryMapper
}
