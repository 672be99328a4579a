/*
 * Shows a loyalty program search screen: a search field with result cards under it. onViewCreated
 * reads a parcelable configuration from the arguments, builds the field and submits a list holding
 * only that field. It then either starts the presenter's category use case, with a SyneTorObserver
 * wrapping the presenter, or shows a no-results alert. Each text change goes through
 * SearchTextListener to the presenter's filter and back into showSyneTor, which replaces the whole
 * list. Picking a card posts a fragment result and pops the back stack. The window's soft input
 * mode is switched in onCreate and restored in onDestroy.
 */
package app.loyalty4

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintRecyclerListBinding
import app.component.CardViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.extensions.FragmentAccessibilityHelper
import app.extensions.getSoftInputMode
import app.loyalty.GetCategorySyneTorUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.searchLoyaltyProgram.SearchLoyaltyProgramFragmentConfigurationModel
import javax.inject.Inject
import synetor.search.LoyaltyProgramSearchContract
import synetor.search.LoyaltyProgramSearchPresenter
import synetor.search.LoyaltyProgramSearchView
import synetor.search.SyneTorObserver
import mappers.SearchLoyaltyProgramComponentMapper
import mappers.SearchLoyaltyProgramModelMapper

class SearchLoyaltyProgramFragment :
    InjectableListFragment<ConstraintRecyclerListBinding>(),
    LoyaltyProgramSearchView {

    /**
     * The binding is built by hand. The layout is inflated without being attached to parent, and
     * the recycler is found by id; a missing recycler throws NullPointerException naming that
     * resource id. The root cast means the layout's root must be a ConstraintLayout, otherwise
     * ClassCastException is thrown.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ConstraintRecyclerListBinding {
        val view: View = inflater.inflate(R.layout.fragment_search_loyalty_program, parent, false)
        val recyclerView: RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(view.resources.getResourceName(R.id.componentsRecyclerView))
                )
        return ConstraintRecyclerListBinding(view as ConstraintLayout, recyclerView)
    }

    /**
     * A getter rather than a stored field, so every read goes through the current binding.
     */
    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    /**
     * Declared as the contract, but this file and SearchTextListener cast it to
     * LoyaltyProgramSearchPresenter. An injected object of any other type fails there with
     * ClassCastException.
     */
    @Inject
    lateinit var searchLoyaltyProgramPresenter: LoyaltyProgramSearchContract

    @Inject
    lateinit var componentMapper: SearchLoyaltyProgramComponentMapper

    @Inject
    lateinit var searchLoyaltyProgramModelMapper: SearchLoyaltyProgramModelMapper

    /**
     * Assigned only in onViewCreated. focusRunnable and showSyneTor read it, so neither may run
     * before the view is created.
     */
    private lateinit var searchLoyaltyProgramComponent: ComponentSearchFieldViewModel

    /**
     * Null when there are no arguments or no parcelable under the key. Every read supplies its own
     * fallback.
     */
    private var configurationModel: SearchLoyaltyProgramFragmentConfigurationModel? = null

    /**
     * Holds the mode in force before this screen changed it, so onDestroy can restore it. Stays
     * null if the activity or window was missing in onCreate, and then nothing is restored.
     */
    private var previousSoftInputMode: Int? = null
    /**
     * Bound to the main looper, so the delayed focus request runs on the UI thread.
     */
    private val focusHandler = Handler(Looper.getMainLooper())
    private val focusRunnable = Runnable { searchLoyaltyProgramComponent.requestFocus() }

    private lateinit var screenName: String

    /**
     * screenName is lateinit, so calling this before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getScreenName(): String = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        previousSoftInputMode = activity?.window?.getSoftInputMode()
        // With adjust-resize the window shrinks when the keyboard opens instead of being covered
        // by it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        hasScrollListener = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. If the activity is already gone, the safe calls skip the
        // restore.
        previousSoftInputMode?.let { softInputMode: Int ->
            activity?.window?.setSoftInputMode(softInputMode)
        }
    }

    override fun onResume() {
        super.onResume()

        // Requests focus for the search field DELAY (500 ms) after each resume.
        focusHandler.postDelayed(focusRunnable, DELAY)
    }

    override fun onPause() {
        // Removes a focus request that has not run yet, so it cannot fire while the screen is
        // paused.
        focusHandler.removeCallbacks(focusRunnable)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configurationModel = arguments?.getParcelable(SEARCH_LOYALTY_PROGRAM_CONFIGURATION_MODEL)
        screenName = configurationModel?.screenName ?: "Search Loyalty Program"

        // screenName is assigned before super.onViewCreated, so a getScreenName call during the
        // base setup finds a value instead of throwing.
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorRes(configurationModel?.backgroundColorRes ?: R.color.SyneTorColor)

        setupBackButton(CloseSearchAction(fragment = this))

        showMessage(configurationModel?.screenName ?: "Search loyalty program")

        setAppBarVisible(visible = true)

        // Label falls back to an empty string, while hint and query may stay null. Every text
        // change is handled by SearchTextListener.
        searchLoyaltyProgramComponent = ComponentSearchFieldViewModel(
            key = "SearchLoyaltyProgramComponent",
            label = configurationModel?.searchLabel ?: "",
            hint = configurationModel?.searchHint,
            query = configurationModel?.query,
            iconRes = R.drawable.ic_keyboard_icon_black,
            onLeadingIconClicked = HideKeyboardListener(fragment = this),
            onQueryChanged = SearchTextListener(fragment = this),
        )

        // The first list holds only the search field; showSyneTor replaces it with a list
        // that adds the results.
        submitItems(
            items = listOf(
                searchLoyaltyProgramComponent,
                ShadowViewModel("SearchLoyaltyProgramShadow"),
                SpaceViewModel("SearchLoyaltyProgramSpacing", 24),
            )
        )

        val category: LoyaltyProgramCategoryType? = configurationModel?.category
        // Loading starts only for a non-null category other than Other. In either of those two
        // cases the alert appears at once and the list keeps only the search field.
        if (category != null && category != LoyaltyProgramCategoryType.Other) {
            val presenter = searchLoyaltyProgramPresenter as LoyaltyProgramSearchPresenter
            presenter.getCategorySyneTorUseCase.execute(
                SyneTorObserver(presenter),
                GetCategorySyneTorUseCase.Params(category),
            )
        } else {
            showNoResultsAlert()
        }

        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        // It reaches the fragment through the presenter's view, which must be a
        // SearchLoyaltyProgramFragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ((searchLoyaltyProgramPresenter as LoyaltyProgramSearchPresenter).view as SearchLoyaltyProgramFragment).closeScreen()
        }
    }

    override fun close() {
        closeScreen()
    }

    /**
     * Updates accessibility before popping the top entry off the activity's back stack.
     */
    fun closeScreen() {
        FragmentAccessibilityHelper.updateAccessibility(fragment = this)

        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The icon and tint come from the configuration, falling back to a sad-thumb drawable and the
     * Error color. getColor is given a null theme.
     */
    fun showNoResultsAlert() {
        val message = getString(R.string.NotSureWhatButTheresAlwaysASilverLining)

        val alertModel = AlertModel.StandardWithRandomTitle(
            imageResource = configurationModel?.iconRes ?: R.drawable.thumbs_sad,
            imageColor = resources.getColor(
                configurationModel?.tintColor ?: R.color.Error,
                null
            ),
            message = message,
        )
        val alertDialogFragment: Fragment = AlertDialogFragment()
        // The alert model is passed to the dialog fragment under the key "alert".
        alertDialogFragment.arguments = Bundle().apply { putParcelable("alert", alertModel) }
        // Added with no tag and no container, as a fragment without a view slot.
        requireActivity().supportFragmentManager.beginTransaction().add(alertDialogFragment, null).commit()
    }

    /**
     * Each call rebuilds the full list around the same search field instance, so an empty list of
     * programs leaves a ComponentListViewModel with no components.
     */
    fun showSyneTor(syneTor: List<SyneTorModel.LoyaltyProgramModel>) {
        // One handler is shared by every card. It builds a SearchLoyaltyProgramModel from id, name
        // and company and posts it on the activity's fragment manager. bundleOf throws
        // IllegalArgumentException unless that model is a type a Bundle can hold.
        val onLoyaltyProgramClicked: (SyneTorModel.LoyaltyProgramModel) -> Unit = { selectedProgram ->
            FragmentAccessibilityHelper.updateAccessibility(fragment = this)
            val searchView =
                (searchLoyaltyProgramPresenter as LoyaltyProgramSearchPresenter).view as SearchLoyaltyProgramFragment
            // The result mapper has to be injected before a result is built.
            searchView.searchLoyaltyProgramModelMapper
            val searchLoyaltyProgram = SearchLoyaltyProgramModel(
                id = selectedProgram.id,
                name = selectedProgram.name,
                company = selectedProgram.company,
            )
            searchView.requireActivity().supportFragmentManager.setFragmentResult(
                "LOYALTY_PROGRAM_REQUEST_KEY",
                bundleOf("LOYALTY_PROGRAM_RESULT_KEY" to searchLoyaltyProgram)
            )
            searchView.closeScreen()
        }

        submitItems(
            items = listOf(
                searchLoyaltyProgramComponent,
                ShadowViewModel("SearchFieldShadow"),
                SpaceViewModel("SearchLoyaltyProgramMainSpacing", 24),
                ComponentListViewModel(
                    key = "SyneTorComponents",
                    components = syneTor.flatMap { model: SyneTorModel.LoyaltyProgramModel ->
                        val mapper = componentMapper
                        // A new listener is created on every call. It does not override hashCode,
                        // so the key below changes on every rebuild even for the same program.
                        val clickListener = LoyaltyProgramClickListener(
                            onClick = onLoyaltyProgramClicked,
                            model = model
                        )
                        // Key combines name, company and click listener hashes in data class fashion.
                        val key: String = ((model.name.hashCode() * 31 + model.company.hashCode()) * 31 +
                            clickListener.hashCode()).toString()
                        // Child keys are the card key plus a fixed suffix, so they stay distinct
                        // within and across cards.
                        listOf(
                            CardViewModel(
                                key = key,
                                topPadding = 24,
                                bottomPadding = 24,
                                onClick = clickListener,
                                contentDescription = "${model.name}; ${model.company}",
                                clickLabel = "${mapper.context.getString(R.string.Select)} ${model.name}",
                                componentList = listOf(
                                    TextViewModel(
                                        key = "${key}mainText",
                                        text = model.name,
                                        textStyle = R.style.DSFontL1,
                                        colorRes = R.color.MainText
                                    ),
                                    SpaceViewModel(
                                        key = "${key}middleSpace",
                                        sizeInDp = 8
                                    ),
                                    TextViewModel(
                                        key = "${key}secondaryText",
                                        text = model.company,
                                        textStyle = R.style.DSFontL2,
                                        colorRes = R.color.SupportText
                                    )
                                )
                            ),
                            SpaceViewModel(
                                key = "${key}loyaltyProgramBottomSpace",
                                sizeInDp = 8
                            )
                        )
                    }
                ),
            )
        )
    }

    companion object {
        /**
         * The arguments key under which onViewCreated looks for the configuration.
         */
        private const val SEARCH_LOYALTY_PROGRAM_CONFIGURATION_MODEL = "searchLoyaltyProgramConfigurationModel"

        /**
         * Delay in milliseconds before the search field receives focus in onResume.
         */
        private const val DELAY: Long = 500

    }
}
