/*
 * Screen fragment that shows a search field above a list of dietary preferences, with one checkbox
 * row per preference. In onCreate it switches the activity window to resize for the soft keyboard,
 * and in onDestroy it restores the mode it saved. In onViewCreated it reads an optional
 * configuration from the arguments and shows the search field alone. It then gives every
 * DietaryPreference that has a display label to the presenter's use case through a
 * DietaryPreferencesSingleObserver. showDietaryPreferences rebuilds the whole list from
 * presentation models, and both close and the system back press end the screen through
 * returnSelectionResult.
 */
package app.dietary

import android.content.Context
import app.di.ScreenFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import app.ui.base.BaseBindingFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerPanelBinding
import app.component.CheckboxViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.DividerViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.dietary2.DietaryPreferencesPresenter
import app.dietary2.DietaryPreferencesPresenterImpl
import app.dietary2.DietaryPreferencesSingleObserver
import app.dietary2.DietaryPreferencesView
import app.dietary2.SearchDietaryPreferencesPresentationModel
import app.extensions.getSoftInputMode
import app.mapper3.DietaryLabelMapper
import app.userpreferences.usecases.DietaryPreferenceNameComparator
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.mobileui.searchDietaryPreferences.SearchDietaryPreferencesConfigurationModel
import javax.inject.Inject
import ui.padding.Padding

/**
 * Implements GeneratedComponentManager by delegating to a lazily built FragmentComponentManager,
 * so that onAttach can cast the generated component to ScreenFragmentInjector.
 */
class SearchDietaryPreferencesFragment : BaseBindingFragment<RecyclerPanelBinding>(), DietaryPreferencesView , GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * onAttach can run again after a detach, and this flag keeps members from being injected a
     * second time.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // Member injection through the fragment component, once, on attach.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ScreenFragmentInjector).inject(this)
        }
    }

    @Inject
    lateinit var dietaryPreferencesStringMapper: DietaryLabelMapper

    /**
     * Assigned in onViewCreated, so calling getScreenName before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenName: String
        private set

    /**
     * Null when the arguments or the key are missing, and every read of it falls back to a default
     * value.
     */
    private var configurationModel: SearchDietaryPreferencesConfigurationModel? = null
    private lateinit var searchComponent: ComponentSearchFieldViewModel
    /**
     * The window's own mode, captured before it is overridden. It stays null when there is no
     * activity, and then onDestroy leaves the window untouched.
     */
    private var previousSoftInputMode: Int? = null
    private val focusHandler = Handler(Looper.getMainLooper())
    /**
     * Reads searchComponent when it runs, which works because the runnable is only posted from
     * onResume, after onViewCreated has set the field.
     */
    private val focusRunnable = Runnable { searchComponent.focus() }

    val componentsRecyclerView: RecyclerView
        get() = binding.recyclerView

    @Inject
    internal lateinit var searchDietaryPreferencesPresenter: DietaryPreferencesPresenter

    /** The presenter, as the handlers read it. */
    internal val presenter: DietaryPreferencesPresenter get() = searchDietaryPreferencesPresenter

    /** Set while this screen has the window resize for the keyboard (restored on destroy). */
    private var isSoftInputAdjusted = false

    /**
     * Stays null until the first setComponents call and is reused after that.
     */
    private var componentAdapter: app.listing.ComponentListAdapter? = null

    override fun getScreenName(): String = screenName

    /** Leaves the search with the current selection. */
    override fun close() {
        (searchDietaryPreferencesPresenter as DietaryPreferencesPresenterImpl).returnSelectionResult()
    }

    /** The tool bar's back button, running [onBack]. */
    private fun setupBackButton(fragment: androidx.fragment.app.Fragment, onBack: () -> Unit) = setupBackButton(onBack)

    /** Shows [components] in the list, creating its adapter on first use. */
    private fun setComponents(components: List<ComponentViewModel>) {
        // Every call passes the full list, including the search field, and submitList replaces the
        // previous contents.
        val adapter = componentAdapter ?: app.listing.ComponentListAdapter(requireContext()).also {
            componentAdapter = it
            componentsRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            componentsRecyclerView.adapter = it
        }
        adapter.submitList(components)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The current mode must be read before the next line overwrites it, or onDestroy would
        // have nothing to restore.
        previousSoftInputMode = activity?.window?.getSoftInputMode()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        isSoftInputAdjusted = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when a mode was captured in onCreate.
        previousSoftInputMode?.let { mode -> activity?.window?.setSoftInputMode(mode) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPanelBinding {
        val view = inflater.inflate(R.layout.fragment_search_dietary_preferences, container, false)
        // Binding is built by hand: the recycler view is looked up by id, and a missing view
        // throws with its resource name.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.componentsRecyclerView))
            )
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return RecyclerPanelBinding(view as ConstraintLayout, recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested 500 ms after resume instead of right away.
        focusHandler.postDelayed(focusRunnable, 500)
    }

    override fun onPause() {
        // Removing the pending runnable stops the focus request from firing after the screen has
        // left the foreground.
        focusHandler.removeCallbacks(focusRunnable)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configurationModel =
            arguments?.getParcelable<SearchDietaryPreferencesConfigurationModel>("SEARCH_DIETARY_PREFERENCES_CONFIGURATION_MODEL")
        // The toolbar title doubles as the screen name, falling back to the default when there is
        // no configuration or title.
        screenName = configurationModel?.toolbarTitle ?: DEFAULT_SCREEN_NAME

        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorRes(configurationModel?.statusBarColorRes ?: R.color.ProfileColor)
        setupBackButton(this, DietaryResetHandler(this))
        showMessage(configurationModel?.toolbarTitle ?: DEFAULT_TITLE)
        setAppBarVisible(true)

        // The search field's text comes from the configuration, or is empty when none is given.
        searchComponent = ComponentSearchFieldViewModel(
            id = "SearchDietaryPreferencesComponent",
            text = configurationModel?.searchText.orEmpty(),
            hint = configurationModel?.searchHint,
            contentDescription = configurationModel?.contentDescription,
            iconRes = R.drawable.emburse_ic_search,
            editorActionHandler = DietaryKeyboardDismissHandler(this),
            flinger = DietarySearchHandler(this)
        )

        // Placeholder list shown until the preferences arrive: the search field, a shadow and 24
        // units of spacing.
        listOf(
            searchComponent,
            ShadowViewModel("SearchShadow"),
            SpaceViewModel("SearchSpacing", 24)
        ).also { setComponents(it) }

        // Sorted preferences that have a display name are handed to the presenter
        val presenterImpl = searchDietaryPreferencesPresenter as DietaryPreferencesPresenterImpl
        val dietaryPreferences = DietaryPreference.values().toList().sortedWith(DietaryPreferenceNameComparator())
        // Both the label mapper and the presenter are reached through the presenter's view cast to
        // this fragment type, so that cast fails if the view is anything else.
        val presenterView = presenterImpl.view as SearchDietaryPreferencesFragment
        val namedPreferences = dietaryPreferences.mapNotNull { preference ->
            val name = presenterView.dietaryPreferencesStringMapper.map(preference)
            // A preference whose label maps to null or an empty string is dropped, and every other
            // one becomes a pair of the preference and its label.
            if (name.isNullOrEmpty()) null else Pair(preference, name)
        }
        val viewPresenter = presenterView.searchDietaryPreferencesPresenter as DietaryPreferencesPresenterImpl
        // The observer holds the named pairs and the presenter, and execute receives null as its
        // second argument.
        viewPresenter.dietaryPreferencesUseCase.execute(
            DietaryPreferencesSingleObserver(namedPreferences, viewPresenter),
            null
        )

        // Bound to viewLifecycleOwner, so the callback is removed with the view, and back returns
        // the selection instead of performing the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (searchDietaryPreferencesPresenter as DietaryPreferencesPresenterImpl).returnSelectionResult()
        }
    }

    internal fun showDietaryPreferences(dietaryPreferences: List<SearchDietaryPreferencesPresentationModel>) {
        // The same searchComponent instance is reused on every rebuild, keeping its id and state.
        // Example: three models give checkbox 0, divider 1, checkbox 1, divider 2 and checkbox 2,
        // which are wrapped in one ComponentListViewModel.
        dietaryPreferences.mapIndexed { index, model -> makeDietaryPreferencesComponent(model, index) }
            .flatten()
            .let { components ->
                listOf(
                    searchComponent,
                    ShadowViewModel("SearchFieldShadow"),
                    SpaceViewModel("SearchDietaryPreferenceSpace", 4),
                    ComponentListViewModel("DietaryPreferencesComponents", components)
                )
            }
            .also { components -> setComponents(components) }
    }

    private fun makeDietaryPreferencesComponent(
        model: SearchDietaryPreferencesPresentationModel,
        index: Int
    ): List<ComponentViewModel> {
        // Ids derive from model.id, so a model with id X yields XDivider and XCheckBox, and these
        // stay unique only while the model ids are unique.
        val divider = if (index != 0) DividerViewModel(
            "${model.id}Divider",
            R.color.SecondaryDivider,
            R.color.white
        ) else null

        // Each row gets its own handler bound to its model.
        val toggleHandler = DietaryToggleHandler(this, model)
        val checkBox = CheckboxViewModel(
            id = "${model.id}CheckBox",
            checked = model.isEnabled,
            description = null,
            text = model.name,
            backgroundColorRes = R.color.white,
            padding = Padding(24, 16, 24, 16),
            enabled = true,
            clickListener = toggleHandler
        )

        // filterNotNull removes the null divider, so the first row has only its checkbox.
        return listOf(divider, checkBox).filterNotNull()
    }

    companion object {
        private const val DEFAULT_SCREEN_NAME = "Search dietary preferences"
        private const val DEFAULT_TITLE = "Search dietary preferences"
    }
}
