package com.ixsatix.travel.mobileui.searchCurrency

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the currency picker looks for the screen that opens it (built by the profile screen):
 * analytics name, title, the search field's hint and text and icons, and the status bar colour
 * (as a colour int and as the resource id the fragment applies).
 */
@Parcelize
data class SearchCurrencyFragmentConfigurationModel(
    val screenAnalyticsName: String,
    val title: String,
    val searchFieldInitialText: String,
    val searchFieldText: String?,
    val searchFieldLeftImageRes: Int?,
    val statusBarColorInt: Int,
    val statusBarColor: Int,
    val searchFieldRightImageRes: Int? = null
) : Parcelable
