/*
 * Common contract for discover entries: a name, a source and a map coordinate.
 */
package discover.model

import app.flight.model.CoordinatePresentationModel

interface DiscoverItem {
    val name: String
    fun getDiscoverPlaceSource(): DiscoverPlaceSource
    fun getCoordinate(): CoordinatePresentationModel
}
