package app.navigation2

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.manageCalendars.ManageCalendarsFragmentConfigurationModel
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragmentConfigurationModel

// The calendar and meeting screens build their child screens' configurations under older argument
// names; these map them onto the current configuration models.

fun ManageCalendarsFragmentConfigurationModel(
    fragmentTitle: String,
    logoResource: Int,
    fragmentTitleColorResource: Int,
    headerBackgroundColor: Int
) = ManageCalendarsFragmentConfigurationModel(fragmentTitle, logoResource, fragmentTitleColorResource, headerBackgroundColor)

/** Without a logo the clear icon heads the search screen; full-screen searches offer the current location. */
fun SearchLocationFragmentConfigurationModel(
    fragmentTitle: String,
    placeSearchType: RecentLocationSearchEnterpriseModel.RecentPlaceSearchType,
    searchHint: String,
    searchExample: String,
    logoResource: Int?,
    clearIconResource: Int,
    primaryColorResource: Int,
    headerBackgroundColor: Int,
    fullScreen: Boolean
) = SearchLocationFragmentConfigurationModel(
    screenName = fragmentTitle,
    searchType = placeSearchType,
    searchLabel = searchExample,
    searchHint = searchHint,
    query = null,
    iconRes = logoResource ?: clearIconResource,
    tintColorRes = primaryColorResource,
    backgroundColorRes = headerBackgroundColor,
    allowCurrentLocation = fullScreen
)
