package com.ixsatix.travel.mobileui.discover.model

import android.os.Parcelable
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import kotlinx.parcelize.Parcelize

/** The restaurant filters (cuisines and dietary preferences) passed to and from the filters screen. */
@Parcelize
data class TalraZoViewModel(
    val cuisines: List<Cuisine>,
    val dietaryPreferences: List<DietaryPreference>
) : Parcelable
