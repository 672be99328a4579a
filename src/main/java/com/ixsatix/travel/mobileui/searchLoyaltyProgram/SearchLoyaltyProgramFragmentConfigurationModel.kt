/*
 * Holds the settings for a loyalty program search screen, parcelled by Parcelize. The tint is a
 * resolved colour integer, while the background is a colour resource id that must still be
 * resolved.
 */
package com.ixsatix.travel.mobileui.searchLoyaltyProgram

import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchLoyaltyProgramFragmentConfigurationModel(
    val screenName: String,
    val searchLabel: String,
    val searchHint: String,
    val query: String?,
    val category: LoyaltyProgramCategoryType?,
    @DrawableRes val iconRes: Int,
    @ColorInt val tintColor: Int,
    @ColorRes val backgroundColorRes: Int
) : Parcelable
