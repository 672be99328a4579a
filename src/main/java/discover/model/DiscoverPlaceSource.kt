package discover.model

import app.flight.model.HomeSection

/**
 * Records where a place came from; being sealed, a when over it can be exhaustive without an else
 * branch.
 */
sealed class DiscoverPlaceSource {
        data class Azure(
            val id: String,
            val category: HomeSection.CustomCategory
        ) : DiscoverPlaceSource()

        data class Google(
            val placeId: String
        ) : DiscoverPlaceSource()

        data class Alrevia(
                val placeId: String
        ) : DiscoverPlaceSource()

        data class QuadeLin(
                val locationId: String
        ) : DiscoverPlaceSource()

        data class Cylafen(
                val placeId: String
        ) : DiscoverPlaceSource()

        data class TripItem(
                val tripItemId: String
        ) : DiscoverPlaceSource()
}
