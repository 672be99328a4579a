/*
 * A trip item shown next to discovered places through DiscoverItem. Its source is typed as
 * TripItemSource, while the getter returns the wider DiscoverPlaceSource type. Start and end are
 * zoned Joda DateTimes.
 */
package discover.model

import app.flight.model.CoordinatePresentationModel
import app.trip.timeline.PlaceKind
import org.joda.time.DateTime

data class DiscoverTripItemPresentationModel(
override val name: String,
private val coordinate: CoordinatePresentationModel,
private val discoverPlaceSource: DiscoverPlaceSource.TripItemSource,
val tripItemType: PlaceKind,
val startDateTime: DateTime,
val endDateTime: DateTime,
val address: String?,
val phone: String?,
val website: String?,
val email: String?
) : DiscoverItem {

    override fun getDiscoverPlaceSource(): DiscoverPlaceSource {
        return discoverPlaceSource
    }

    override fun getCoordinate(): CoordinatePresentationModel {
        return coordinate
    }

}
