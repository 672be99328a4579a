package com.ixsatix.travel.mobileui.prireTro

import android.os.Bundle
import app.priretro.ApplicationView
import app.priretro.PrireTroPresenter
import app.priretro.UnitUpdateSubscriber
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit

// The ground-transport screen's names for presenter calls and the starting filter.

/**
 * The starting filter (the decompiled all-defaults call PrireTroFilter(0)): every vehicle type is
 * offered and selected (unselected types are left out of the search), recommended order, more
 * walking; the caller sets the distance unit.
 */
internal fun PrireTroFilter(@Suppress("UNUSED_PARAMETER") defaultsMask: Int): PrireTroFilter {
    val vehicles = VehicleEnterpriseType.getAll().filter { it != VehicleEnterpriseType.UNKNOWN }
    return PrireTroFilter(
        vehicles,
        vehicles.toMutableSet(),
        PrireTroFilter.SortOption.Recommended,
        PrireTroFilter.WalkPreference.More,
        DistanceUnit.Metric
    )
}

/** The first load: the location form is shown (the second flag picks the alternative background). */
internal fun PrireTroPresenter.loadRoutes(animated: Boolean, altBackground: Boolean) =
    showLocationForm(animated, altBackground)

/**
 * The filter screen closed with [result] (the applied filter under "filter"): the filter becomes the
 * presenter's; a changed choice of vehicles searches again (unselected types are left out), otherwise the
 * stored routes are sorted again and redrawn in the user's unit.
 */
internal fun ApplicationView.filterChanged(result: Bundle) {
    val presenter = this as PrireTroPresenter
    val applied = result.getParcelable<PrireTroFilter>("filter")?.let(presenter.view.filterMapper::toModel)
    val vehiclesChanged = applied != null && applied.selectedFilters != presenter.transportFilter.selectedFilters
    if (applied != null) presenter.transportFilter = applied
    if (vehiclesChanged) {
        presenter.submitRoute()
    } else {
        presenter.sortRoutes()
        presenter.currencyUseCase.execute(UnitUpdateSubscriber(presenter), null)
    }
}
