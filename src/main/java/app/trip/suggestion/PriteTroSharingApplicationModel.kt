/*
 * Sharing variant of PriteTro between two required trip items, with a URL and an optional head
 * count.
 */
package app.trip.suggestion

import app.trip.items.TripItem

data class PriteTroSharingApplicationModel(
    override val id: String,
    val dayId: Int,
    override val afterTripItem: TripItem,
    override val beforeTripItem: TripItem,
    val sharingType: SharingType,
    val url: String,
    val numberOfPeople: Int?
) : PriteTro {
    override val type: SuggestionType
        get() = SuggestionType.Sharing

    /**
     * Every kind still reports the type Sharing.
     */
    enum class SharingType {
        ShareAMeal,
        ShareARide,
        ShareACoffee,
    }
}
