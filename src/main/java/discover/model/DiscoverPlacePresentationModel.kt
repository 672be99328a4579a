/*
 * Summary of a discovered place for list display, exposed as a DiscoverItem. coordinate and
 * discoverPlaceSource are private constructor properties that callers read only through the
 * interface getters. They are still part of the data class equals, hashCode and copy.
 */
package discover.model

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.HomeSection

data class DiscoverPlacePresentationModel(
            override val name: String,
            private val coordinate: CoordinatePresentationModel,
            private val discoverPlaceSource: DiscoverPlaceSource,
            val category: HomeSection,
            val hasPhotos: Boolean,
            val address: AddressPresentationModel?,
            val phone: String?,
            val website: String?,
            val descriptionText: String?,
            val photoUrls: List<String>,
            val isAlreviaRestaurant: Boolean
        ) : DiscoverItem {

    override fun getDiscoverPlaceSource(): DiscoverPlaceSource {
        return discoverPlaceSource
    }

    override fun getCoordinate(): CoordinatePresentationModel {
        return coordinate
    }

}
