package discover.model

import app.flight.model.CoordinatePresentationModel

// Property forms of DiscoverItem's getters, as the presenter and observers read them.
val DiscoverItem.coordinate: CoordinatePresentationModel get() = getCoordinate()
val DiscoverItem.discoverPlaceSource: DiscoverPlaceSource get() = getDiscoverPlaceSource()

/** The identifier a place or trip item has at its source. */
val DiscoverPlaceSource.id: String
    get() = when (this) {
        is DiscoverPlaceSource.AzureSource -> id
        is DiscoverPlaceSource.GoogleSource -> placeId
        is DiscoverPlaceSource.AlreviaSource -> placeId
        is DiscoverPlaceSource.QuadeLinSource -> locationId
        is DiscoverPlaceSource.CylafenSource -> placeId
        is DiscoverPlaceSource.TripItemSource -> tripItemId
    }
