package com.ixsatix.travel.mobileui.prireTro

import android.os.Parcelable
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import kotlinx.parcelize.Parcelize

/**
 * Transport filter passed to the filter screen under the "filter" argument (the parcelable form of
 * app.alvemex.PrireTroFilterPresentationModel; PrireTroFilterMapper converts between them).
 */
@Parcelize
data class PrireTroFilter(
    val availableFilters: List<VehicleEnterpriseType>,
    val selectedFilters: MutableSet<VehicleEnterpriseType>,
    var sorting: SortOption,
    var walk: WalkPreference,
    var distanceUnit: DistanceUnit
) : Parcelable {

    enum class SortOption {
        Recommended,
        Fastest,
        Cheapest
    }

    enum class WalkPreference {
        More,
        Less
    }
}
