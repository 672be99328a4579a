/*
 * Hosts the category list screen and returns the user's choice to the activity that started it. On
 * creation it reads the stored category from the presenter's use case repository, converts it to
 * the presentation form and assigns it to the presenter. It then starts loading categories. A
 * choice ends the screen through finishWithCategory, which puts the mapped category, or null, into
 * the result under SELECTED_PLACE_CATEGORY. Each exit shown here plays a slide-out transition.
 */
package com.ixsatix.travel.mobileui.discover.filterOverflowScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerHostBinding
import app.discover.DiscoverCategoryOverflowActivityBase
import app.discover.DiscoverOverflowAction
import app.discover.overflow.CategoriesCallback
import app.discover.overflow.DiscoverCategoryOverflowPresenter
import app.discover.overflow.DiscoverOverflowContract
import app.discover.overflow.DiscoverOverflowView
import app.discover.overflow.mapFromEnterprise
import app.discover.overflow.toPresentationModel
import app.flight.model.HomeSection
import app.mapper3.PlaceViewMapper
import com.emburse.allianz.travel.R
import mobileui.mapper.PlaceCategoryMapper
import javax.inject.Inject

/**
 * Key of the result extra; finishWithCategory writes the mapped category under it, and null on
 * back press.
 */
const val SELECTED_PLACE_CATEGORY: String = "selectedPlaceCategory"

class DiscoverCategoryOverflowActivity : DiscoverCategoryOverflowActivityBase<ViewBinding>(), DiscoverOverflowView {

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * injection.
     */
    @Inject
    lateinit var categoryInteractor: PlaceViewMapper

    @Inject
    lateinit var placeViewCategoryMapper: PlaceCategoryMapper

    /**
     * Must be a DiscoverCategoryOverflowPresenter at runtime, because onCreate, onBackPressed and
     * the click listener all cast it to that type.
     */
    @Inject
    lateinit var overFlowPresenter: DiscoverOverflowContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides this screen in from the right while the previous one stays; finish plays the
        // reverse.
        overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
        initToolbar()
        setToolbarTitle(getString(R.string.Categories))
        setColorTheme(R.color.black)
        setBackButton(R.drawable.ic_back, R.string.Back, DiscoverOverflowAction(this))
        useTransitionTheme(true)

        // Restores the stored category selection, then loads the categories
        val overflowPresenter = getPresenter() as DiscoverCategoryOverflowPresenter
        val selectedCategoryUseCase = overflowPresenter.selectedCategoryUseCase
        val selectedPlaceCategory = selectedCategoryUseCase.repository.selectedPlaceCategory
        val applicationCategory = selectedCategoryUseCase.categoryMapper.mapFromEnterprise(selectedPlaceCategory)
        overflowPresenter.selectedCategory = overflowPresenter.categoryMapper.toPresentationModel(applicationCategory)
        // The stored selection is assigned to the presenter before the categories use case starts,
        // with a callback wrapping the presenter and null as the second argument.
        overflowPresenter.categoriesUseCase.execute(CategoriesCallback(overflowPresenter), null)
    }

    override fun getScreenTitle(): String = "Discover category overflow"

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast below.
        val view = inflater.inflate(R.layout.activity_discover_category_overflow, null, false)
        val placeCategoryList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.placeCategoryList)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeCategoryList)
            )
        return RecyclerHostBinding(view as ConstraintLayout, placeCategoryList)
    }

    // Only checks that the presenter was injected
    override fun onStart() {
        super.onStart()
        getPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()
    }

    fun getPresenter(): DiscoverOverflowContract {
        return overFlowPresenter
    }

    /**
     * The result is RESULT_OK even when placeCategory is null, and in that case the extra is null.
     */
    fun finishWithCategory(placeCategory: HomeSection?) {
        val intent =
            Intent().putExtra(SELECTED_PLACE_CATEGORY, placeCategory?.let { placeViewCategoryMapper.toViewModel(it) })
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Finishes without setting a result, so unless one was set earlier the caller receives
     * RESULT_CANCELED.
     */
    override fun close() {
        finish()
    }

    /**
     * Back press goes through the presenter's router, which must be this activity type, and ends
     * the screen with RESULT_OK and no category.
     */
    override fun onBackPressed() {
        ((getPresenter() as DiscoverCategoryOverflowPresenter).router as DiscoverCategoryOverflowActivity)
            .finishWithCategory(null)
    }

    /**
     * Every exit path here calls finish, so each one plays the slide-out transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }
}
