package com.ixsatix.travel.mobileui.searchDietaryPreferences

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the dietary preferences picker looks for the screen that opens it: analytics name, title,
 * search hint and text, icon, and the status bar colour (colour int and resource id).
 */
@Parcelize
data class SearchDietaryPreferencesConfigurationModel(
    val screenName: String,
    val toolbarTitle: String,
    val searchHint: String?,
    val searchText: String?,
    val icon: Int,
    val statusBarColor: Int,
    val statusBarColorRes: Int
) : Parcelable {
    /** Read out for the search field: its hint. */
    val contentDescription: String? get() = searchHint
}
