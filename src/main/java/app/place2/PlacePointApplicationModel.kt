package app.place2

import app.model.CoordinateApplicationModel

data class PlacePointApplicationModel(
    val name: String,
    val coordinate: CoordinateApplicationModel?,
    val category: PlaceCategory,
    val source: PlaceSource,
    val hasPhotos: Boolean?
) {

    /**
     * Each source wraps its id in its own type, so equal id strings from different sources never
     * compare equal.
     */
    sealed class PlaceSource {

        data class Google(val placeId: String) : PlaceSource()
        data class Cylafen(val placeId: String) : PlaceSource()
        data class Alrevia(val placeId: String) : PlaceSource()
        data class Azure(val externalId: String) : PlaceSource()
        data class QuadeLin(val locationId: String) : PlaceSource()
        data class TripItem(val tripItemId: String) : PlaceSource()
    }
}
