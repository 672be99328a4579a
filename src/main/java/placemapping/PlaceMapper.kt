package placemapping

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper

/**
 * The place screen's view-to-presentation mappers (coordinate, category, address), used to
 * render a place handed over as a parcelled view model.
 */
class PlaceMapper @Inject constructor(
    val coordinateMapper: CoordinateMapper,
    val categoryMapper: PlaceCategoryMapper,
    val addressMapper: AddressMapper
)
