package com.ixsatix.travel.mobileui.garriTro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the preferred-cuisines picker looks for the screen that opens it: analytics name, title,
 * search hint and value, icon, and the status bar colour (colour int and the resource id the
 * fragment applies).
 */
@Parcelize
data class GarriTroConfigurationModel(
    val screenName: String,
    val title: String,
    val hint: String,
    val searchValue: String?,
    val icon: Int,
    val statusBarColorInt: Int,
    val statusBarColor: Int
) : Parcelable {
    /** Read out for the search field: its hint. */
    val searchDescription: String get() = hint
}
