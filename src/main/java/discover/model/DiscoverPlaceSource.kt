/*
 * Records where a place came from and the identifier used to look it up there. Because the class
 * is sealed, a when over it can be exhaustive. AzureSource also carries its custom category.
 */
package discover.model

import app.flight.model.HomeSection

sealed class DiscoverPlaceSource {
        data class AzureSource(
            val id: String,
            val category: HomeSection.CustomCategory
        ) : DiscoverPlaceSource()

        data class GoogleSource(
            val placeId: String
        ) : DiscoverPlaceSource()

        data class AlreviaSource(
                val placeId: String
        ) : DiscoverPlaceSource()

        data class QuadeLinSource(
                val locationId: String
        ) : DiscoverPlaceSource()

        data class CylafenSource(
                val placeId: String
        ) : DiscoverPlaceSource()

        /**
         * Points at a trip item, not an outside place. DiscoverTripItemPresentationModel accepts
         * only this subtype.
         */
        data class TripItemSource(
                val tripItemId: String
        ) : DiscoverPlaceSource()
}
