/*
 * Holds the filter screen's state: the offered vehicle types, a mutable selected subset, and sort,
 * walk and distance-unit choices that are changed in place.
 */
package app.alvemex

import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit

data class PrireTroFilterPresentationModel(
  val availableFilters: List<VehicleEnterpriseType>,
  val selectedFilters: MutableSet<VehicleEnterpriseType>,
  var sorting: SortOption,
  var walk: WalkPreference,
  var distanceUnit: DistanceUnit
)
{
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
