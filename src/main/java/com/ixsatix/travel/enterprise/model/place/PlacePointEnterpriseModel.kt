/*
 * Describes a named place by coordinate, category and origin, with a photo flag that may be null.
 */
package com.ixsatix.travel.enterprise.model.place

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

class PlacePointEnterpriseModel(
    val name: String,
    val coordinate: CoordinateEnterpriseModel,
    val type: PlaceEnterpriseCategory,
    val source: Source,
    val hasPhotos: Boolean?
) {
    /**
     * Sealed, so a when over origins can be exhaustive; each variant holds one identifier string.
     */
    sealed class Source {
        data class Google(val placeId: String) : Source()
        data class Cylafen(val placeId: String) : Source()
        data class Alrevia(val placeId: String) : Source()
        data class TripItem(val tripItemId: String) : Source()
        data class Azure(val externalId: String) : Source()
    }
}
