/*
 * Bundles a place repository with a category mapper, injected together and exposed as read-only
 * properties.
 */
package app.place

import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import javax.inject.Inject
import place.category.mapping.PlaceCategoryMapper

class PlaceRepositoryWrapper @Inject constructor(
        val repository: PlaceRepository,
        val categoryMapper: PlaceCategoryMapper
)
