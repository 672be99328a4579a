/*
 * Handles the discover screen's category bar. Picking a category resets both selections, sets the
 * mapped category on the presenter and starts a search. The more entry opens the overflow category
 * screen for a result. Each path records an analytics event.
 */
package app.placemarkers

import app.timeline4.TimelineEvent
import android.content.Intent
import mobileui.discover.adapter.PlaceCategoryAdapter
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import discover2.DiscoverPresenter
import app.placemarkers.toDiscoverCategory

class DiscoverCategoryListener(val activity: DiscoverActivity) :
    PlaceCategoryAdapter.OnCategoryListener {
    override fun onCategorySelected(placeViewCategory: PlaceViewCategory) {
        (activity.presenter() as DiscoverPresenter).clearSelection()

        val presenter = activity.presenter()

        activity.resetSelection()

        // The bar entry is mapped through PlaceCategoryMapper by the extension at the end of this
        // file.
        val category = placeViewCategory.toDiscoverCategory()
        val discoverPresenter = presenter as DiscoverPresenter
        // The category is assigned before the zero-delay search is scheduled and before the
        // category refresh.
        discoverPresenter.category = category
        discoverPresenter.scheduleSearch(0L)
        discoverPresenter.refreshCategory()
        activity.analytics().track(TimelineEvent.ButtonAction.PlaceCategoryChecked(placeViewCategory))
    }

    override fun onMoreClick() {
        val presenter = activity.presenter() as DiscoverPresenter
        // The launching activity is the presenter's view, which must be a DiscoverActivity; the
        // result returns under OVERFLOW_REQUEST_CODE.
        val subActivity = presenter.view as DiscoverActivity
        val intent = Intent(subActivity, DiscoverCategoryOverflowActivity::class.java)

        subActivity.startActivityForResult(
            intent,
            DiscoverActivity.OVERFLOW_REQUEST_CODE
        )

        activity.analytics().track(TimelineEvent.ButtonAction.PlaceCategoryExpanded)
    }
}

/** The discover category of a category bar entry. */
fun PlaceViewCategory.toDiscoverCategory() = mobileui.mapper.PlaceCategoryMapper.toPresentationModel(this)
