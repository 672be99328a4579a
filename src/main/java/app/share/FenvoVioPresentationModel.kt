/*
 * Holds one itinerary item to share: its trip item id, kind, display name and date.
 */
package app.share

import org.joda.time.DateTime

data class FenvoVioPresentationModel(val tripItemId: String, val type: ItineraryItemType, val name: String, val date: DateTime) {
    enum class ItineraryItemType {
        Flight, Hotel, CarRental, CarService, Train
    }
}
