/*
 * Builds the place search list. onViewCreated reads the configuration from the arguments, sets up
 * the back button, the status bar and one search field view model, gives the presenter its
 * presentation model and asks for recent searches. Every later result, recent or suggested, goes
 * through showSearchResults, which rebuilds the whole list with the same search field and a spacer
 * on top. close and the back button both pop the activity's back stack.
 */
package com.ixsatix.travel.mobileui.searchLocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.SpaceViewModel
import app.extensions.showKeyboard
import app.flight.model.PlaceSuggestion
import app.search.CoordinateSelectedListener
import app.search.HideKeyboardListener
import app.search.SearchLocationCallback
import app.search.SearchTextChangedListener
import com.emburse.allianz.travel.R
import searchlocation.SearchLocationBaseFragment
import searchlocation.presentation.SearchLocationPresentationModel
import searchlocation.presentation.SearchLocationPresenter
import searchlocation.presentation.SearchLocationPresenterImpl
import searchlocation.presentation.SearchLocationView
import transport.mapping.SuggestionItemFactory
import javax.inject.Inject

/**
 * Place search with autocomplete and recent searches. Configured by a
 * [SearchLocationFragmentConfigurationModel] under "SEARCH_LOCATION_CONFIGURATION_MODEL"; the chosen
 * place is published as a fragment result by the presenter.
 */
class SearchLocationFragment : SearchLocationBaseFragment<SearchLocationFragment.Binding>(), SearchLocationView {

    /** The fragment's only view: the component list. */
    class Binding(val list: RecyclerView) : ViewBinding {
        /**
         * The list itself is the root view.
         */
        override fun getRoot(): View = list
    }

    @Inject
    lateinit var presenter: SearchLocationPresenter

    @Inject
    lateinit var placeSuggestionAdapter: SuggestionItemFactory

    /**
     * Read again from the arguments on each access, and null when the argument is missing.
     */
    val configurationModel: SearchLocationFragmentConfigurationModel?
        get() = arguments?.getParcelable(CONFIGURATION_MODEL_KEY)

    private lateinit var searchField: ComponentSearchFieldViewModel

    /**
     * Falls back to a fixed name when there is no configuration.
     */
    override fun getScreenName(): String = configurationModel?.screenName ?: "Search Location"

    override val recyclerView: RecyclerView get() = binding.list

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding =
        Binding(RecyclerView(inflater.context).apply {
            // The list is created in code rather than inflated and fills its parent.
            id = R.id.recyclerView
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = configurationModel
        setupBackButton { requireActivity().supportFragmentManager.popBackStack() }
        // Without a configuration the status bar is left unchanged.
        config?.let { setStatusBarColorRes(it.backgroundColorRes) }
        // searchField is reused by every showSearchResults call, so it must be assigned before the
        // first call below. Each missing configuration value falls back to the string resource or
        // to null.
        searchField = ComponentSearchFieldViewModel(
            id = "SearchLocationField",
            label = config?.searchLabel ?: getString(R.string.SearchLocation),
            hintSearchText = config?.searchHint,
            searchText = config?.query,
            icon = config?.iconRes,
            onClickListener = { HideKeyboardListener(this@SearchLocationFragment).invoke(this) },
            textChangedListener = { SearchTextChangedListener(this@SearchLocationFragment).invoke(this) },
            textClearedListener = SearchLocationCallback(this)
        )
        // The cast to the implementation throws for any other presenter type. requireNotNull
        // throws IllegalArgumentException when there is no configuration, which happens only after
        // the back button, status bar and field are already set up. After that check config is
        // non-null for the lines below.
        val searchPresenter = presenter as SearchLocationPresenterImpl
        searchPresenter.presentationModel = SearchLocationPresentationModel(
            requireNotNull(config) { "SearchLocationFragment needs a configuration model" }.searchType,
            config.placeType,
            config.showRecentSearches
        )
        // The empty list draws just the field and spacer until the recent searches arrive.
        showSearchResults(emptyList())
        searchPresenter.loadRecentSearches()
        // Posted so the keyboard is requested once the view has been attached.
        if (config.showKeyboard) view.post { view.showKeyboard() }
    }

    /** The search field was cleared: the recent searches come back. */
    fun handleSearchLocation() {
        (presenter as SearchLocationPresenterImpl).loadRecentSearches()
    }

    /**
     * Recent and suggested places are drawn the same way.
     */
    fun showRecentLocations(suggestions: List<PlaceSuggestion>) = showSearchResults(suggestions)

    fun showLocationSuggestions(suggestions: List<PlaceSuggestion>) = showSearchResults(suggestions)

    /** The search field followed by one card per suggestion; a tap selects it. */
    fun showSearchResults(suggestions: List<PlaceSuggestion>) {
        val presenterImpl = presenter as SearchLocationPresenterImpl
        // The order is fixed: field, 16-unit spacer, then each suggestion's items in list order.
        val items = ArrayList<ComponentViewModel>()
        items += searchField
        items += SpaceViewModel("SearchLocationFieldSpace", 16)
        // Each suggestion's click listener passes that suggestion to the presenter's
        // onLocationSuggestionClicked.
        suggestions.forEach { suggestion ->
            items += placeSuggestionAdapter.buildItems(
                SuggestionItemFactory.Params(suggestion, CoordinateSelectedListener(suggestion, presenterImpl::onLocationSuggestionClicked))
            )
        }
        // The list is replaced, not merged, on every call.
        submitItems(items)
    }

    /**
     * Pops the activity's back stack, not a child stack of this fragment.
     */
    override fun close() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        const val CONFIGURATION_MODEL_KEY = "SEARCH_LOCATION_CONFIGURATION_MODEL"
    }
}
