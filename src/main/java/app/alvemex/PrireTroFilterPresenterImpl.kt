/*
 * Handles the filter screen's actions on one shared PrireTroFilterPresentationModel. Sort and
 * distance-unit changes edit it in place and redraw the fragment. Applying the filters posts them
 * as a fragment result, and then the fragment is closed.
 */
package app.alvemex

import androidx.core.os.bundleOf
import app.usecase.base.ErrorLoggingCompletableObserver
import app.userpreferences.usecases.SetDistanceUnitUseCase
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment
import javax.inject.Inject

class PrireTroFilterPresenterImpl @Inject constructor(
  view: PrireTroFilterFragment,
  val unitBundler: SetDistanceUnitUseCase
) : PrireTroFilterView {

  val view: PrireTroFilterPresenter = view
  /**
   * Must be assigned before any method runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var filters: PrireTroFilterPresentationModel

  fun applyFilters(): Unit =
    with ((view as PrireTroFilterFragment)) {
      val filter = filterMapper.toFilter(filters)

      requireActivity().supportFragmentManager.run {
        setFragmentResult("filter", bundleOf("filter" to filter))
        // this@with is the fragment, so the screen closes itself once the "filter" result has been
        // posted.
        beginTransaction().remove(this@with).commit()
      }
    }

  fun setDistanceUnit(unit: DistanceUnit) {
    filters.distanceUnit = unit
    val observer = ErrorLoggingCompletableObserver()
    // The model already holds the new unit before this call, so the redraw below shows it whatever
    // the use case's outcome.
    unitBundler.execute(observer, unit)

    (view as PrireTroFilterFragment).showFilters(filters)
  }
  fun setSortOption(sortBy: PrireTroFilterPresentationModel.SortOption) {
      filters.sorting = sortBy
      (view as PrireTroFilterFragment).showFilters(filters)
  }
}
