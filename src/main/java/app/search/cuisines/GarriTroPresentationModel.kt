/*
 * Holds a cuisine, its display name, and whether it is selected.
 */
package app.search.cuisines

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine

data class GarriTroPresentationModel(val cuisine: Cuisine, val localizedName: String, val isSelected: Boolean)
