package app.place

import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import place.category.mapping.PlaceCategoryMapper

// source is accepted but does not change the stored values
class PlaceRepositoryWrapperWithSource(
        val placeRepository: PlaceRepository,
        val categoryMapper: PlaceCategoryMapper,
        source: Int
)
