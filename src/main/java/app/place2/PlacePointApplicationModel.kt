/*
 * Identifies a place by name, coordinate, category and the source it came from. The nullable
 * hasPhotos allows a third state besides true and false.
 */
package app.place2

import app.model.CoordinateApplicationModel

data class PlacePointApplicationModel(
    val name: String,
    val coordinate: CoordinateApplicationModel,
    val category: PlaceCategory,
    val source: PlaceSource,
    val hasPhotos: Boolean?
) {

    /**
     * Each subclass holds its source's own identifier under a different field name, so reading the
     * id needs a match on the subclass.
     */
    sealed class PlaceSource {

        data class GoogleSource(val placeId: String) : PlaceSource()
        data class CylafenSource(val placeId: String) : PlaceSource()
        data class AlreviaSource(val placeId: String) : PlaceSource()
        data class AzureSource(val externalId: String) : PlaceSource()
        data class QuadeLinSource(val locationId: String) : PlaceSource()
        data class TripItemSource(val tripItemId: String) : PlaceSource()
    }
}
