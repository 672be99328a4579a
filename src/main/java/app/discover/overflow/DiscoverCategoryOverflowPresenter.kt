/*
 * Holds the category overflow screen's state and builds its list. showCategories is called by
 * CategoriesCallback with mapped sections. It stores them, turns each into a PlaceViewModel marked
 * selected when it equals selectedCategory, and reports each shown category to analytics. It then
 * installs a new vertical layout manager and adapter on the activity's recycler view. The
 * presenter keeps the view only as DiscoverOverflowView and casts it back to the activity to reach
 * its binding and mappers.
 */
package app.discover.overflow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timeline4.TimelineEvent
import app.binding.RecyclerHostBinding
import app.flight.model.HomeSection
import app.mapper.TravelModeMapper
import app.place.GetPlaceCategoriesUseCase
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import app.place.PlaceRepositoryWrapper
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.CategoryOverflowAdapter
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.OverflowCategoryClickListener
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.analytics
import javax.inject.Inject
import place.ui.PlaceViewModel

/**
 * view and router receive the same activity type, and categoryRepository and
 * secondCategoryRepository share a type. The getters below expose categoryRepository and
 * placeCategoryUseCase under other names.
 */
class DiscoverCategoryOverflowPresenter @Inject constructor(view: DiscoverCategoryOverflowActivity, val router: DiscoverCategoryOverflowActivity,
                                                            val categoryRepository: GetPlaceCategoriesUseCase,
                                                            val placeCategoryUseCase: PlaceRepositoryWrapper,
                                                            val secondCategoryRepository: GetPlaceCategoriesUseCase,
                                                            val categoryMapper: TravelModeMapper) : DiscoverOverflowContract {
    val view: DiscoverOverflowView = view
    /**
     * Replaced whole on each showCategories call.
     */
    var categories: List<HomeSection> = emptyList()
    /**
     * Matched against sections by equality. When it is null, no row is marked selected and the
     * adapter gets no selected model.
     */
    var selectedCategory: HomeSection? = null

    /** The stored category selection (repository and category mapper), as the screen reads it. */
    val selectedCategoryUseCase: PlaceRepositoryWrapper get() = placeCategoryUseCase
    /** Loads the category list the screen shows. */
    val categoriesUseCase: GetPlaceCategoriesUseCase get() = categoryRepository
    fun showCategories(categories: List<HomeSection>) {
        this.categories = categories
        val selected = selectedCategory
        val activity: DiscoverCategoryOverflowActivity = view as DiscoverCategoryOverflowActivity
        val listBinding = activity.binding as RecyclerHostBinding
        // Each call sets a new layout manager and, below, a new adapter, so a repeated call
        // rebuilds the list rather than updating it.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        listBinding.recyclerView.setLayoutManager(layoutManager)
        val placeCategoriesViewModels: MutableList<PlaceViewModel> = java.util.ArrayList()
        for (section in categories) {
            var viewModel: PlaceViewModel? = null
            val placeViewModel: PlaceViewModel? = activity.placeViewModelMapper.toPlaceCategoryModel(section)
            // Sections the mapper returns null for are dropped, so the shown list can be shorter
            // than categories.
            if (placeViewModel != null) {
                viewModel = PlaceViewModel.withSelected(placeViewModel, section == selected)
            }
            if (viewModel != null) {
                placeCategoriesViewModels.add(viewModel)
            }
        }
        // Sends one analytics event per shown model that has a category. Models with a null
        // category send nothing.
        for (cat in placeCategoriesViewModels.mapNotNull { it.category }) {
            activity.analytics.track(TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown(cat))
        }
        val adapterBinding = activity.binding as RecyclerHostBinding
        val adapter = CategoryOverflowAdapter(
            placeCategoriesViewModels,
            selected?.let { activity.placeViewCategoryMapper.toViewModel(it) },
            OverflowCategoryClickListener(activity)
        )
        adapterBinding.recyclerView.setAdapter(adapter)
    }

    override fun start() {
        throw NullPointerException()
    }

    override fun stop() {
        throw NullPointerException()
    }
}
