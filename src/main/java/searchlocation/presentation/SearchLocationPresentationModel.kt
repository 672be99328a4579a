package searchlocation.presentation

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType

/**
 * googleSearchType may be null. showRecentSearches controls both loading and saving of recent
 * searches.
 */
data class SearchLocationPresentationModel(
        val searchType: RecentLocationSearchEnterpriseModel.RecentPlaceSearchType,
        val googleSearchType: PlaceRequestEnterpriseType?,
        val showRecentSearches: Boolean) {
    /** The Google autocomplete type filter (the name the search field's listener uses). */
    val placeRequestType: PlaceRequestEnterpriseType? get() = googleSearchType
}
