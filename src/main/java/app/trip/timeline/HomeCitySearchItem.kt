/*
 * Models a timeline entry for a home-city search, holding the optional query and the city
 * suggestions offered for it. It reports the Search item type and takes its uid from the search
 * type's name.
 */
package app.trip.timeline

import app.flight.model.CoordinatePresentationModel

class HomeCitySearchItem(
    val searchType: HomeCitySearchType,
    val searchQuery: String? = null,
    val suggestions: List<HomeCitySuggestion>,
) : TimelineItem {
    // A search item belongs to no trip item and no day
    override val dayId: Int? get() = null
    override val tripItemId: String? get() = null
    override val type: TimelineItemType
        get() = TimelineItemType.Search

    /**
     * The enum has one entry, so every instance shares the uid "HomeCitySearch", whatever its
     * query or suggestions.
     */
    override val uid: String get() = searchType.typeName

    enum class HomeCitySearchType(val typeName: String) {
        HomeCitySearch("HomeCitySearch")
    }

    sealed class HomeCitySuggestion {
        data class HomeCity(
            val cityName: String,
            val countryCode: String,
            val coordinate: CoordinatePresentationModel,
        ) : HomeCitySuggestion()
    }
}
