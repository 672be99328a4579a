/*
 * Bundles a place repository and a category mapper into one injectable object, exposing both as
 * read-only properties.
 */
package app.place

import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import javax.inject.Inject
import place.category.mapping.PlaceCategoryMapper

class PlaceRepositoryHolder @Inject constructor(
        val placeRepository: PlaceRepository,
        val categoryMapper: PlaceCategoryMapper
)
