/*
 * Shows a searchable list of currencies grouped by a letter key and hands the picked one back
 * through a fragment result on the activity's fragment manager. onAttach injects the presenter and
 * mapper, and onCreate switches the window to adjust-resize until onDestroy restores the previous
 * mode. onViewCreated reads the configuration, builds the search field, loads the allowed codes
 * from resources and stores them sorted in the presenter. It then passes the presenter's grouping
 * to showCurrencyGroups, which turns each group into rows for setComponents.
 * searchCurrencyComponent and screenName are only set in onViewCreated, so anything reading them
 * must run after it.
 */
package currencypicker

import android.content.Context
import app.di.ScreenFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.ComponentListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintListBinding
import app.ui.base.BaseBindingFragment
import app.component.CardViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.currency3.CurrencyCodeComparator
import app.currency3.SearchCurrencyPresentationModel
import app.currency3.SearchCurrencyPresenter
import app.currency3.SearchCurrencyView
import app.extensions.FragmentAccessibilityHelper
import app.extensions.getSoftInputMode
import mappers.CurrencyComponentMapper
import navigation.setupBackButton
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.searchCurrency.SearchCurrencyFragmentConfigurationModel
import java.util.Currency
import javax.inject.Inject
import ui.padding.Padding

/**
 * Acts as its own component owner: generatedComponent hands out the fragment component that
 * onAttach casts to ScreenFragmentInjector.
 */
@StabilityInferred(parameters = 0)
class SearchCurrencyFragment : BaseBindingFragment<ConstraintListBinding>(),
    SearchCurrencyView, GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is built on the first generatedComponent call, which is the first
     * onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // Member injection through the fragment component, once, on attach.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment can be attached again after a detach; the flag keeps the injected fields from
        // being replaced on later attaches.
        if (!injected) {
            injected = true
            (generatedComponent() as ScreenFragmentInjector).inject(this)
        }
    }

    /**
     * Stays null when no activity window existed in onCreate, and then onDestroy restores nothing.
     */
    private var previousSoftInputMode: Int? = null
    /**
     * Read by showCurrencyGroups and the delayed focus in onResume; touching it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var searchCurrencyComponent: ComponentSearchFieldViewModel
    private lateinit var screenName: String
    /**
     * Null when there are no arguments or they lack the key; every use falls back to a default.
     */
    private var configurationModel: SearchCurrencyFragmentConfigurationModel? = null

    @Inject
    internal lateinit var searchCurrencyPresenter: SearchCurrencyPresenter

    @Inject
    internal lateinit var currencyComponentMapper: CurrencyComponentMapper

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * The root must be a ConstraintLayout or the cast throws; a layout without
     * componentsRecyclerView fails with a NullPointerException naming the id.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintListBinding {
        val view = inflater.inflate(R.layout.fragment_search_currency, container, false)
        val componentsRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.componentsRecyclerView)
                )
        return ConstraintListBinding(view as ConstraintLayout, componentsRecyclerView)
    }

    fun getComponentsRecyclerView(): RecyclerView {
        return binding.componentsRecyclerView
    }

    /**
     * The view interface's close request takes the same path as the back button.
     */
    override fun close() {
        dismissScreen()
    }

    fun dismissScreen() {
        FragmentAccessibilityHelper.updateAccessibility(this)
        // popBackStack is asynchronous, so the fragment is removed only when the manager next runs
        // its pending transactions.
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Each map entry becomes a header, an 8dp space, a card plus an 8dp space per currency, and a
     * 16dp end space, so a group of n currencies gives 2n + 3 rows; with key E and EUR alone that
     * is five rows. Groups keep the map's iteration order.
     */
    fun showCurrencyGroups(currencies: Map<Char, List<Currency>>) {
        // One lambda shared by every card: it publishes the chosen Currency under the result key,
        // so a listener must be registered on the activity's fragment manager with the request key
        // to receive it.
        val onClickAction: (Currency) -> Unit = {
            FragmentAccessibilityHelper.updateAccessibility(this)

            val resultFragment =
                (searchCurrencyPresenter as SearchCurrencyPresenter).view as SearchCurrencyFragment
            resultFragment.requireActivity().supportFragmentManager.setFragmentResult(
                SEARCH_CURRENCY_REQUEST_KEY,
                bundleOf(SEARCH_CURRENCY_RESULT_KEY to it)
            )
            resultFragment.dismissScreen()
            trackCurrencySelected(currencyCode = it.currencyCode)
        }
        // flatMap joins all groups into one flat list that becomes the children of a single
        // ComponentListViewModel.
        val listToDisplay = currencies.flatMap { currenciesGroup ->
            currenciesGroup.value.flatMap { currency ->
                val mapper = currencyComponentMapper
                val currencySelectAction = CurrencySelectAction(
                    currency = currency,
                    onSelect = onClickAction
                )
                // Id derived from the currency and its click action
                val componentId = (currency.hashCode() * 31 + currencySelectAction.hashCode()).toString()
                // The suffixes keep the text and spacer ids distinct from the card id they are
                // built from.
                listOf<ComponentViewModel>(
                        CardViewModel(
                            id = componentId,
                            marginStart = 24,
                            marginEnd = 24,
                            onClickAction = currencySelectAction,
                            children = listOf(
                                TextViewModel(
                                    id = componentId + "currencyComponent",
                                    text = currency.currencyCode + " - " + currency.displayName,
                                    textAppearanceRes = R.style.DSFontP1,
                                    textColorRes = R.color.MainText,
                                )
                            ),
                            contentDescription = currency.displayName,
                            accessibilityActionLabel = mapper.context.getString(R.string.Select) + " " + currency.displayName,
                        ),
                        SpaceViewModel(
                            id = componentId + "currencyBottomSpace",
                            layoutHeightDp = 8,
                        )
                )
            }.toMutableList().apply {
                add(
                    SpaceViewModel(
                        id = "CurrencyGroupEndSpacing" + currenciesGroup.key,
                        layoutHeightDp = 16,
                    )
                )
                // Inserted at index 0 after the end space was appended, so it lands above the
                // currencies.
                add(
                    0,
                    TextViewModel(
                        id = "currencyHeader" + currenciesGroup.key,
                        text = currenciesGroup.key.toString(),
                        textAppearanceRes = R.style.DSFontL2,
                        textColorRes = R.color.SupportText,
                        padding = Padding(
                            left = 24,
                            right = 24,
                        )
                    )
                )
                // Index 1 puts this space between the header and the first card; doing this insert
                // before the header one would move the space above the header.
                add(
                    1,
                    SpaceViewModel(
                        id = "CurrencySpacing" + currenciesGroup.key,
                        layoutHeightDp = 8
                    )
                )
            }
        }

        // Replaces the whole list, so the search field, shadow and spacer are repeated here to
        // stay on top.
        setComponents(
            listOf(
                searchCurrencyComponent,
                ShadowViewModel(id = "SearchFieldShadow"),
                SpaceViewModel(
                    id = "SearchCurrencySpacing",
                    layoutHeightDp = 24,
                ),
                ComponentListViewModel(
                    id = "CurrencyComponents",
                    children = listToDisplay
                )
            )
        )
    }

    /**
     * The current mode is captured before switching to adjust-resize so onDestroy can put it back;
     * all of this happens before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        previousSoftInputMode = activity?.window?.let { getSoftInputMode(window = it) }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        isSoftInputAdjusted = true

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the mode only if one was captured in onCreate.
        previousSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    override fun onResume() {
        super.onResume()
        val handler = Handler(Looper.getMainLooper())

        // Posted on the main looper 500 ms after every resume, so returning to the screen
        // refocuses the field too; a null editText means nothing happens.
        handler.postDelayed({
            searchCurrencyComponent.editText?.focusAndOpenKeyboard()
        }, 500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated so getScreenName already has a value while the base
        // class runs.
        configurationModel =
            arguments?.getParcelable(SEARCH_CURRENCY_CONFIGURATION_MODEL_EXTRA_KEY)
        screenName = configurationModel?.screenAnalyticsName ?: "Search currency"
        super.onViewCreated(view, savedInstanceState)

        // Without a configuration the status bar uses ProfileColor and the message shows the
        // default screen name.
        setStatusBarColorRes(configurationModel?.statusBarColor ?: R.color.ProfileColor)
        setupBackButton(
            fagment = this,
            clickAction = CloseCurrencySearchAction(
                fragment = this
            )
        )
        showMessage(message = configurationModel?.screenAnalyticsName ?: "Search currency")
        setAppBarVisible(visibility = true)

        // The left icon hides the keyboard and the right one filters the currencies, both through
        // actions bound to this fragment.
        searchCurrencyComponent = ComponentSearchFieldViewModel(
            id = "SearchCurrencyComponent",
            hint = configurationModel?.searchFieldInitialText ?: "",
            leftIconDrawableRes = configurationModel?.searchFieldLeftImageRes,
            rightIconDrawableRes = configurationModel?.searchFieldRightImageRes,
            searchIconDrawableRes = R.drawable.emburse_ic_search,
            leftIconClick = HideKeyboardAction(
                fragment = this
            ),
            rightIconClick = FilterCurrenciesAction(
                fragment = this
            ),
        )

        // Placeholder rows shown until showCurrencyGroups replaces them with the full list later
        // in this same call.
        setComponents(
            listOf(
                searchCurrencyComponent,
                ShadowViewModel(
                    id = "SearchCurrencyShadow"
                ),
                SpaceViewModel(
                    id = "SearchCurrencySpacing",
                    layoutHeightDp = 24
                )
            )
        )

        // The codes come from a string array resource; null entries are dropped.
        val currencyCodes = resources.getStringArray(R.array.localeAvailableCurrencyCodes).asList().filterNotNull()
        val presenter = searchCurrencyPresenter as SearchCurrencyPresenter
        // An empty code list means every available currency is offered
        val availableCurrencies = if (currencyCodes.isEmpty()) {
            Currency.getAvailableCurrencies().toList()
        } else {
            // Codes unknown to java.util.Currency match nothing and are dropped; an array holding
            // EUR and USD yields exactly those two currencies.
            Currency.getAvailableCurrencies().filter { currencyCodes.contains(it.currencyCode) }
        }
        // Sorted with CurrencyCodeComparator before being stored, and the presenter's grouping of
        // it goes straight into showCurrencyGroups.
        presenter.presentationModel =
            SearchCurrencyPresentationModel(availableCurrencies.sortedWith(CurrencyCodeComparator()))
        (presenter.view as SearchCurrencyFragment).showCurrencyGroups(presenter.filterCurrenciesByLetter(null))

        // Bound to the view lifecycle, so the callback goes away with the view; while it is
        // active, back dismisses the screen through dismissScreen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ((searchCurrencyPresenter as SearchCurrencyPresenter).view as SearchCurrencyFragment).dismissScreen()
        }
    }

    /**
     * Reports the tapped code to the analytics listener as a CurrencyOptionTapped event.
     */
    private fun trackCurrencySelected(currencyCode: String) {
        getTripNavigationListener().onResultReceived(TimelineEvent.CurrencyOptionEvent.CurrencyOptionTapped(currencyCode))
    }


    /** The analytics listener (the screen's name for it). */
    fun getTripNavigationListener(): app.analytics3.TripNavigationListener = analyticsRepo

    /** Set once the window was switched to ADJUST_RESIZE in onCreate (restored in onDestroy). */
    var isSoftInputAdjusted: Boolean = false

    /**
     * Created on the first setComponents call and reused for every later list.
     */
    private var componentAdapter: ComponentListAdapter? = null

    /** Shows the screen's rows (search field, shadow, spacing, currency groups) in the list. */
    fun setComponents(components: List<ComponentViewModel>) {
        val adapter = componentAdapter ?: ComponentListAdapter(requireContext()).also {
            componentAdapter = it
            // The layout manager and adapter are attached only once, when the adapter is first
            // created.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = it
        }
        adapter.submitList(components)
    }

    companion object {

        /**
         * The string values differ from the constant names, so callers must use these constants.
         */
        const val SEARCH_CURRENCY_REQUEST_KEY = "CURRENCY_CODE_REQUEST_KEY"
        const val SEARCH_CURRENCY_RESULT_KEY = "CURRENCY_CODE_RESULT_KEY"
        const val SEARCH_CURRENCY_CONFIGURATION_MODEL_EXTRA_KEY =
            "SEARCH_CURRENCY_CONFIGURATION_MODEL"
    }
}
