/*
 * Sealed contract: an id, a SuggestionType and two optional trip items.
 */
package app.trip.suggestion

import app.trip.items.TripItem

sealed interface PriteTro {
    val id: String
    val type: SuggestionType
    val afterTripItem: TripItem?
    val beforeTripItem: TripItem?
}
