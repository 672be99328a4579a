/*
 * Marks itinerary entries that expose a nullable identifier, such as TrainResponse.
 */
package booking.carrental

interface ItineraryItem {
    val id: String?
}
