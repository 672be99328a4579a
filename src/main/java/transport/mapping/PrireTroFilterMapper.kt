/*
 * Converts filter settings in both directions between PrireTroFilter and its presentation model.
 * Available filters and distance unit are passed through unchanged. Selected filters are copied
 * into a new mutable set, so the two sides do not share that set. Sort option and walk preference
 * are mapped constant by constant onto the same-named constants of the other type.
 */
package transport.mapping

import app.alvemex.PrireTroFilterPresentationModel as PrireTroFilterModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilter
import javax.inject.Inject

class PrireTroFilterMapper @Inject constructor() {
  fun toModel(filter: PrireTroFilter): PrireTroFilterModel =
      PrireTroFilterModel(
          availableFilters = filter.availableFilters,
          selectedFilters = filter.selectedFilters.toMutableSet(),
          sorting = filter.sorting.let { model ->
            when (model) {
              // These when expressions have no else branch, so adding a sort or walk constant on
              // either side needs a matching branch in both functions.
              PrireTroFilter.SortOption.Fastest -> PrireTroFilterModel.SortOption.Fastest
              PrireTroFilter.SortOption.Cheapest -> PrireTroFilterModel.SortOption.Cheapest
              PrireTroFilter.SortOption.Recommended -> PrireTroFilterModel.SortOption.Recommended
            }
          },
          walk = filter.walk.let { model ->
            when (model) {
              PrireTroFilter.WalkPreference.More -> PrireTroFilterModel.WalkPreference.More
              PrireTroFilter.WalkPreference.Less -> PrireTroFilterModel.WalkPreference.Less
            }
          },
          distanceUnit = filter.distanceUnit
      )
  /**
   * This is the inverse of toModel. Mapping a filter to the model and back keeps every field's
   * value, and selected filters again end up in a fresh set.
   */
  fun toFilter(model: PrireTroFilterModel): PrireTroFilter =
      PrireTroFilter(
          availableFilters = model.availableFilters,
          selectedFilters = model.selectedFilters.toMutableSet(),
          sorting = model.sorting.let { filter ->
            when (filter) {
              PrireTroFilterModel.SortOption.Fastest -> PrireTroFilter.SortOption.Fastest
              PrireTroFilterModel.SortOption.Cheapest -> PrireTroFilter.SortOption.Cheapest
              PrireTroFilterModel.SortOption.Recommended -> PrireTroFilter.SortOption.Recommended
            }
          },
          walk = model.walk.let { filter ->
            when (filter) {
              PrireTroFilterModel.WalkPreference.More -> PrireTroFilter.WalkPreference.More
              PrireTroFilterModel.WalkPreference.Less -> PrireTroFilter.WalkPreference.Less
            }
          },
          distanceUnit = model.distanceUnit
      )
}
