/*
 * Shows a searchable checkbox list of cuisines and gives the user's picks back to the presenter
 * when they leave. In onViewCreated the fragment reads its configuration from the arguments and
 * builds the search field. It pairs each Cuisine entry with its label and starts the presenter's
 * user-preferences use case with a GarriTroObserver. After that, the presenter's selectedCuisines
 * map holds the state the list draws from. Checkbox clicks update that map, typing filters it, and
 * the toolbar back button and system back both call submitSelectedCuisines. The soft input mode is
 * switched in onCreate and put back in onDestroy.
 */
package app.garritro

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
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintListBinding
import app.component.CheckboxViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.DividerViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.extensions.getSoftInputMode
import app.extensions.showKeyboard
import app.mapper3.CuisineLabelMapper
import app.search.cuisines.CuisineNameComparator
import app.search.cuisines.CuisineNameOrderComparator
import app.search.cuisines.GarriTroObserver
import app.search.cuisines.GarriTroPresenter
import app.search.cuisines.GarriTroPresenterImpl
import app.search.cuisines.GarriTroPresenterView
import app.search.cuisines.GarriTroPresentationModel
import app.userpreferences.usecases.CuisinePositionComparator
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.mobileui.garriTro.GarriTroConfigurationModel
import javax.inject.Inject
import ui.padding.Padding

class GarriTroFragment :
    ListFragmentBase<ConstraintListBinding>(),
    GarriTroPresenterView {

    /**
     * Always cast to GarriTroPresenterImpl before use, to reach selectedCuisines, view,
     * getUserPreferencesUseCase and submitSelectedCuisines.
     */
    @Inject
    lateinit var garriTroPresenter: GarriTroPresenter

    @Inject
    lateinit var cuisinesStringMapper: CuisineLabelMapper

    /**
     * Assigned in onViewCreated before super.onViewCreated runs, so getScreenName must not be
     * called earlier.
     */
    private lateinit var screenName: String

    override fun getScreenName(): String = screenName

    /** Leaves the cuisine search (back stack pop). */
    override fun close() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Inflates the layout and looks up the RecyclerView by id. A missing id throws with the
     * resource name. The root view is cast to ConstraintLayout, so the layout's root must be one.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintListBinding {
        val view = inflater.inflate(R.layout.fragment_search_cuisines, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.componentsRecyclerView)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        return ConstraintListBinding(view as ConstraintLayout, recyclerView)
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * Built in onViewCreated, and showCuisines puts it at the top of every list it submits.
     */
    private lateinit var searchComponent: ComponentSearchFieldViewModel

    /**
     * Flattens each model into a divider (skipped for index 0) followed by a checkbox, with ids
     * made from the cuisine. For example, two cuisines give checkbox, divider, checkbox: three
     * items.
     */
    fun showCuisines(cuisines: List<GarriTroPresentationModel>) {
        val components = cuisines.mapIndexed { index, cuisineLocalization ->
            listOfNotNull(
                // No divider above the first entry
                if (index == 0) {
                    null
                } else {
                    DividerViewModel(
                        "${cuisineLocalization.cuisine}Divider",
                        R.color.SecondaryDivider,
                        R.color.white
                    )
                },
                CheckboxViewModel(
                    "${cuisineLocalization.cuisine}CheckBox",
                    cuisineLocalization.selected,
                    horizontalTextAlignment = null,
                    text = cuisineLocalization.localizedName,
                    textColor = R.color.white,
                    padding = Padding(24, 16, 24, 16),
                    switchCheckBoxPlacement = true,
                    onClickListener = {
                    val presenter: GarriTroPresenterImpl =
                        garriTroPresenter as GarriTroPresenterImpl
                    val cuisine = cuisineLocalization.cuisine
                    val selectedCuisine =
                        presenter.selectedCuisines[cuisineLocalization.cuisine]

                    if (selectedCuisine != null) {
                        // Replaces the map entry with a copy carrying the new checked state.
                        // Cuisines not already in the map are ignored, and the list is not redrawn
                        // here.
                        presenter.selectedCuisines[cuisine] = GarriTroPresentationModel(
                            selectedCuisine.cuisine,
                            selectedCuisine.localizedName,
                            it
                        )
                    }
                })
            )
        }.flatten()

        // Replaces the whole item list, including the 24-high spacer from onViewCreated, with a
        // 4-high spacer and the cuisine rows.
        submitItems(
            listOf(
                searchComponent,
                ShadowViewModel("SearchFieldShadow"),
                SpaceViewModel(
                    "GarriTroSpace",
                    height = 4
                ),
                ComponentListViewModel("CuisinesComponents", components)
            )
        )
    }

    private var configurationModel: GarriTroConfigurationModel? = null
    /**
     * Stays null when there is no activity, and then onDestroy restores nothing.
     */
    private var previousSoftInputMode: Int? = null

    /**
     * Saves the current mode before switching to adjust-resize, so the keyboard resizes the window
     * instead of covering the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        previousSoftInputMode = activity?.window?.getSoftInputMode()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Set before super.onCreate runs.
        hasScrollListener = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        previousSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard 500 ms after resume. If the view is gone by then, the null check
        // skips it.
        Handler(Looper.getMainLooper()).postDelayed({
            view?.showKeyboard()
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the argument is missing, the title and screen name fall back to "Search cuisines",
        // and the status bar uses ProfileColor.
        val parcelable =
            arguments?.getParcelable<GarriTroConfigurationModel>("SEARCH_CUISINES_CONFIGURATION_MODEL")
        configurationModel = parcelable
        // Set before super.onViewCreated so the screen name is ready during the base setup.
        screenName = parcelable?.title ?: "Search cuisines"
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorRes(configurationModel?.statusBarColor ?: R.color.ProfileColor)
        // The toolbar back button submits the current selection.
        setupBackButton {
            (garriTroPresenter as GarriTroPresenterImpl).submitSelectedCuisines()
        }
        showMessage(configurationModel?.title ?: "Search cuisines")
        setAppBarVisible(true)
        searchComponent = ComponentSearchFieldViewModel(
            "GarriTroComponent",
            labelText = configurationModel?.hint ?: "",
            value = configurationModel?.searchValue,
            contentDescription = configurationModel?.searchDescription,
            iconId = R.drawable.small_arrow_left,
            onBindView = { this@GarriTroFragment.view?.showKeyboard() },
            onValueChanged = { editableText ->
                val currentText = editableText.toString()

                val presenter: GarriTroPresenterImpl =
                    garriTroPresenter as GarriTroPresenterImpl

                val selectedCuisinesList = presenter.selectedCuisines
                val fragment: GarriTroFragment = presenter.view as GarriTroFragment

                if (currentText.length >= 2) {
                    val garriTro =
                        selectedCuisinesList.values.filter {
                            it.localizedName.lowercase()
                                .contains(currentText.lowercase())
                        }.sortedWith(CuisineNameOrderComparator())

                    fragment.showCuisines(garriTro)
                } else {
                    val sortedCuisines = selectedCuisinesList.values.sortedWith(CuisineNameComparator())
                    fragment.showCuisines(sortedCuisines)
                }
            }
        )

        // These first items show only the search field until the observer provides cuisine data.
        submitItems(
            listOf(
                searchComponent,
                ShadowViewModel("SearchShadow"),
                SpaceViewModel("SearchSpacing", height = 24)
            )
        )

        val presenter: GarriTroPresenterImpl =
            garriTroPresenter as GarriTroPresenterImpl
        // Every Cuisine enum entry, ordered by CuisinePositionComparator before labels are
        // attached.
        val cuisinesList = Cuisine.entries.toList().sortedWith(CuisinePositionComparator())
        // Cuisines without a localized label are left out
        val cuisinesLocalization = cuisinesList.mapNotNull {
            // A null or empty label drops the cuisine. Any other label gives a cuisine-to-label
            // pair.
            val cuisineLocalization = (presenter.view as GarriTroFragment).cuisinesStringMapper.toLabel(it)
            if (!cuisineLocalization.isNullOrEmpty()) {
                it to cuisineLocalization
            } else {
                null
            }
        }

        val viewPresenter =
            (presenter.view as GarriTroFragment).garriTroPresenter as GarriTroPresenterImpl
        // Passes the labelled cuisines and the presenter to GarriTroObserver, with null as the
        // second argument to execute.
        viewPresenter.getUserPreferencesUseCase.execute(
            GarriTroObserver(
                cuisinesLocalization,
                viewPresenter
            ),
            null
        )

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back submits the selection the same way the toolbar back button does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            (garriTroPresenter as GarriTroPresenterImpl).submitSelectedCuisines()
        }
    }
}
