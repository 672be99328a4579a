/*
 * Holds the settings for a location search screen: labels, hint, starting query, icon and colours,
 * search and place types, and flags. Parcelize generates the parceling code. The defaults are no
 * place type, recent searches shown and the keyboard hidden.
 */
package com.ixsatix.travel.mobileui.searchLocation

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchLocationFragmentConfigurationModel(
    val screenName: String,
    val searchType: RecentLocationSearchEnterpriseModel.RecentPlaceSearchType,
    val placeType: PlaceRequestEnterpriseType? = null,
    val searchLabel: String,
    val searchHint: String,
    val query: String?,
    @DrawableRes val iconRes: Int,
    @ColorRes val tintColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    val allowCurrentLocation: Boolean,
    val showRecentSearches: Boolean = true,
    val showKeyboard: Boolean = false
) : Parcelable
