package com.ixsatix.travel.mobileui.searchCountry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the country search screen looks for the screen that opens it: the analytics screen name,
 * the title and search hint, the colours and icon of the search field, and whether a tap closes
 * the screen with the chosen country.
 */
@Parcelize
data class SearchCountryFragmentConfigurationModel(
    val screenName: String,
    val title: String,
    val searchHint: String,
    val backgroundColor: String,
    val showSearchField: Boolean,
    val icon: Int,
    val iconColor: Int,
    val accentColor: Int,
    val closeOnSelection: Boolean
) : Parcelable
