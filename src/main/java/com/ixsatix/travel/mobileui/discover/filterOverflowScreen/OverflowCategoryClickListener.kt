/*
 * Handles a tapped category on the overflow screen. It records the category as the presenter's
 * selection and writes it to the repository in enterprise form. It then finishes the activity with
 * that category as the result and reports the tap to the tracker.
 */
package com.ixsatix.travel.mobileui.discover.filterOverflowScreen

import app.discover.overflow.DiscoverCategoryOverflowPresenter
import app.discover.overflow.mapToEnterprise
import app.discover.overflow.toApplicationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.model.PlaceViewCategory

/**
 * [CategoryOverflowAdapter.OnCategoryClickListener] implementation
 * @param activity holds the reference to the activity
 */
class OverflowCategoryClickListener(val activity: DiscoverCategoryOverflowActivity) :
    CategoryOverflowAdapter.OnCategoryClickListener {

    override fun onCategoryClick(category: PlaceViewCategory) {
        val presenter = activity.getPresenter()
        // The view model is mapped back once. That value is stored on the presenter and also
        // converted, through the application model, into the enterprise form the repository keeps.
        val mapped = activity.placeViewCategoryMapper.fromViewModel(category)
        presenter as DiscoverCategoryOverflowPresenter
        presenter.selectedCategory = mapped

        val iCategory = presenter.categoryMapper.toApplicationModel(mapped)
        val placeCategoryUseCase = presenter.placeCategoryUseCase
        val enterpriseCategory = placeCategoryUseCase.categoryMapper.mapToEnterprise(iCategory)
        placeCategoryUseCase.repository.selectedPlaceCategory = enterpriseCategory

        (presenter.router as DiscoverCategoryOverflowActivity).finishWithCategory(presenter.selectedCategory)
        // This runs after finishWithCategory because finish() only schedules the activity's end
        // and does not stop this method.
        activity.tracker.track(TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped(category))
    }
}
