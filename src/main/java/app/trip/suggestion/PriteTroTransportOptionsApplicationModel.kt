/*
 * AddTransport variant of PriteTro that links two required trip items through from and to
 * positions; it always carries the public transport options and may also carry filters, a
 * suggested option and notifications.
 */
package app.trip.suggestion

import app.model.CoordinateApplicationModel
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.transport.TransportOptionFilterApplicationModel as TransportOptionFilterModel
import app.trip.items.TripItem
import org.joda.time.DateTime

data class PriteTroTransportOptionsApplicationModel(
    override val id: String,
    val dayId: Int,
    override val afterTripItem: TripItem,
    override val beforeTripItem: TripItem,
    val from: Position,
    val to: Position,
    val notifications: List<PriteTroNotificationApplicationModel>?,
    val suggestionTransportOption: String?,
    val transportOptionFilters: List<TransportOptionFilterModel>?,
    val transportOptions: List<PublicTransportModel>
) : PriteTro {

    override val type: SuggestionType
        get() = SuggestionType.AddTransport

    /**
     * Pairs a time with a coordinate for each end of the transport.
     */
    data class Position(
        val date: DateTime,
        val coordinate: CoordinateApplicationModel,
    )
}
