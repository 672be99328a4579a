/*
 * Shows a list of flight legs for the user to tick, plus a separate non-scrolling list that holds
 * one add button, and passes the chosen legs on to be saved. onViewCreated turns the navigation
 * arguments into FlightLegApplicationModel objects, gives them to the presenter and asks it to
 * refresh. updateComponents rebuilds both lists from the models, the selected indices and whether
 * selection is allowed. Tapping the button starts a pulse, puts the presenter in Saving mode,
 * redraws the legs as locked and runs AddFlightsUseCase with the selected models. The injected
 * contract is cast to AddFlightLegPresenter throughout, so any other implementation fails at those
 * casts.
 */
package com.ixsatix.travel.mobileui.addManual.flight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBindings
import app.binding.DualRecyclerListBinding
import app.component.ButtonViewModel
import app.component.CheckboxViewModel
import app.component.ComponentListViewModel
import app.component.ComponentViewModel
import app.component.ComponentDividerViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.flight.model2.FlightSearchValidationException
import app.flight.FlightLegApplicationModel
import app.listing.ComponentListAdapter
import app.mapping.AddFlightsUseCase
import app.model.Airport
import app.model.CoordinateApplicationModel
import app.session.SessionHolder
import app.timeline4.TimelineEvent
import app.ui.addflight.AddFlightLegFragmentArgs
import app.ui.addflight.AddFlightLegFragmentBase
import app.ui.addflight.FlightLegSelectionChanged
import app.ui.addflight.EnableLegRootLayoutSecond
import app.ui.addflight.RemoveFlightLegFragmentAction
import app.ui.addflight.EnableLegRootLayout
import app.ui.addflight.FlightLegButtonBackground
import app.ui.base.AnimationStateHolder

import addflight.AddFlightLegView
import addflight.AddFlightLegContract
import addflight.AddFlightLegPresenter
import addflight.AddFlightModeHolder
import addflight.FlightLegCompletionObserver
import com.emburse.allianz.travel.R
import ui.padding.Padding
import javax.inject.Inject

class AddFlightLegFragment : AddFlightLegFragmentBase<DualRecyclerListBinding>(), AddFlightLegView {

    override fun getScreenName(): String
        = "Add Flight"

    @Inject
    lateinit var addFlightLegPresenter: AddFlightLegContract

    @Inject
    lateinit var flightLegViewModelMapper: SessionHolder

    /**
     * Builds the binding by hand. id always names the view currently being looked up, so if
     * buttonsRecyclerView is found but componentsRecyclerView is not, the exception names
     * componentsRecyclerView.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DualRecyclerListBinding {
        val view = inflater.inflate(R.layout.fragment_add_flight_leg, container, false)
        var id = R.id.buttonsRecyclerView
        val buttonsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView)
        if (buttonsRecyclerView != null) {
            id = R.id.componentsRecyclerView
            val componentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            if (componentsRecyclerView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                return DualRecyclerListBinding(view as ConstraintLayout, buttonsRecyclerView, componentsRecyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The inherited list is the components list; the button list is fed separately through
     * buttonComponentAdapter.
     */
    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    /**
     * Set by initAddSelectionButton, which onViewCreated calls before anything reads it.
     */
    lateinit var addToTimelineButton: ButtonViewModel

    lateinit var buttonComponentAdapter: ComponentListAdapter

    /**
     * Null until the first accepted tap, then replaced on each later accepted tap; canStartPulsing
     * reads it.
     */
    var pulsatingAnimation: AnimationStateHolder? = null

    fun initAddSelectionButton() {
        // Safe call, so on the first build, with no animation yet, nothing is reset.
        pulsatingAnimation?.markNeutral()
        val addSelection = requireContext().getString(R.string.AddSelection)
        val buttonTextColor = requireContext().getColor(R.color.white)
        val buttonBackgroundColor = requireContext().getColor(R.color.ButtonColor)
        val buttonKind = ButtonViewModel.ButtonKind.SolidKind(buttonBackgroundColor)
        addToTimelineButton = ButtonViewModel(
            id = "AddSelection",
            text = addSelection,
            textColor = buttonTextColor,
            kind = buttonKind,
            size = ButtonViewModel.ButtonSize.Large,
            action = {
                val binding = it
                val clickedView = binding.rootLayout
                if (canStartPulsing && clickedView.isEnabled) {
                    // Only reached when no pulse is running and the button view is enabled, so
                    // taps during a running pulse do nothing.
                    val animation = AnimationUtils.loadAnimation(context, R.anim.pulsating_infinite)
                    // Stored before the animation starts, so canStartPulsing reports false once it
                    // has started.
                    pulsatingAnimation = AnimationStateHolder(
                        animation,
                        FlightLegButtonBackground(this, binding),
                        EnableLegRootLayout(binding),
                        EnableLegRootLayoutSecond(binding),
                    )
                    clickedView.startAnimation(animation)
                    // Saves the selected legs, or reports that none was selected
                    val presenter = addFlightLegPresenter as AddFlightLegPresenter
                    // These are indices into presenter.models.
                    val selectedLegs = presenter.selectedLegs
                    if (selectedLegs.isEmpty()) {
                        // An empty selection is reported through the presenter and nothing is
                        // saved.
                        presenter.showError(FlightSearchValidationException.UnknownAirportException)
                    } else {
                        // The mode is switched before the redraw and the use case run, and the
                        // redraw passes canSelect = false, which locks checkboxes and button.
                        presenter.modeHolder.mode = AddFlightModeHolder.AddFlightMode.Saving
                        (presenter.view as AddFlightLegFragment).updateComponents(presenter.models, selectedLegs, false)
                        // Keeps list order, not selection order: with three models and
                        // selectedLegs {2, 0}, the result is [models[0], models[2]].
                        val selectedModels = presenter.models.filterIndexed { index, _ -> index in selectedLegs }
                        presenter.addFlightsUseCase.execute(
                            FlightLegCompletionObserver(presenter),
                            AddFlightsUseCase.Params(selectedModels),
                        )
                    }
                    // Tracked on every tap that passed the check, whether or not any leg was
                    // selected.
                    analytics().track(TimelineEvent.BannerEvent.BannerEventB)
                }
            },
        )
    }

    /**
     * Changes the enabled flag on the one button model and resubmits it as the only item of the
     * button list.
     */
    fun updateAddToTimelineButton(enabled: Boolean) {
        addToTimelineButton.enabled = enabled
        buttonComponentAdapter.submitList(listOf(addToTimelineButton))
    }

    /**
     * Handed to the ErrorPlaceholder item as its models.
     */
    val errorItems = arrayListOf<ComponentViewModel>()

    /**
     * Position of the ErrorPlaceholder item in the last submitted list; 0 before the first
     * rebuild.
     */
    var errorPlaceholderIndex = 0

    fun updateComponents(
        flightModels: List<FlightLegApplicationModel>,
        selectedLegs: LinkedHashSet<Int>,
        canSelect: Boolean,
    ) {
        // The old placeholder slot is cleared and refreshed with the index from the previous
        // build, before that index is recomputed below.
        errorItems.clear()
        adapter?.notifyItemChanged(errorPlaceholderIndex)
        // Order is title, subtitle, a divider and checkbox per leg, then bottom divider, error
        // placeholder and space. flightModels must not be empty, because first() throws on an
        // empty list.
        val components = listOf(

            listOf(
                TextViewModel(
                    id = "TitleText",
                    text = flightModels.first().let { flight ->
                        "${flight.airlineCode}${flight.flightNumber} ${requireContext().getText(R.string.HasMultipleSegments)}"
                    },
                    textStyleId = R.style.DSFontH4,
                    textColor = R.color.MainText,
                    backgroundColor = R.color.white,
                    padding = Padding(24, 24, 24, 8),
                ),
                TextViewModel(
                    id = "SubTitleText",
                    text = requireContext().getText(R.string.PleaseSelectTheFlight),
                    textStyleId = R.style.DSFontP2,
                    textColor = R.color.MainText,
                    backgroundColor = R.color.white,
                    padding = Padding(24, 0, 24, 24),
                ),
            ),
            flightModels.flatMapIndexed { index, flightLegViewModel ->
                val isSelected = index in selectedLegs
                // Both airports must be non-null, or !! throws.
                val departureAirport = flightLegViewModel.departureAirport!!
                val arrivalAirport = flightLegViewModel.arrivalAirport!!

                // Falls back to airport names when either city is null or empty: a departure city
                // of "Paris" with an empty arrival city shows both airport names.
                val title = if (departureAirport.city.isNullOrEmpty() || arrivalAirport.city.isNullOrEmpty()) {
                    "${departureAirport.name} - ${arrivalAirport.name}"
                } else {
                    "${departureAirport.city} - ${arrivalAirport.city}"
                }

                // Item ids join the two IATA codes, so two legs with the same departure and
                // arrival codes get the same ids.
                listOf(
                    createDivider(id = "${departureAirport.iataCode}${arrivalAirport.iataCode}Divider", isCenterDivider = true),
                    CheckboxViewModel(
                        id = "${departureAirport.iataCode}${arrivalAirport.iataCode}Leg",
                        isChecked = isSelected,
                        contentDescription = "${departureAirport.iataCode} - ${arrivalAirport.iataCode}",
                        title = title,
                        backgroundColor = R.color.white,
                        padding = Padding(24, 16, 24, 16),
                        isEnabled = canSelect,
                        selectionCallback = FlightLegSelectionChanged(
                            this@AddFlightLegFragment,
                            index,
                        ),
                    ),
                )
            },

            listOf(
                createDivider(id = "BottomDivider"),
                ComponentListViewModel(
                    id = "ErrorPlaceholder",
                    models = errorItems,
                ),
                SpaceViewModel(
                    id = "BottomSpace",
                    height = 24,
                ),
            ),
        ).flatten()
        // With two legs, the list has 2 + 2×2 + 3 = 9 items, and the placeholder is at index 7.
        errorPlaceholderIndex = components.indexOfFirst { it.id == "ErrorPlaceholder" }

        submitItems(components)
        // The button is enabled exactly when the checkboxes are.
        updateAddToTimelineButton(canSelect)
    }

    // Evaluated on each read; an animation cancelled before its first frame never started and
    // does not block
    val canStartPulsing: Boolean get() = pulsatingAnimation?.animation?.let { it.hasStarted() && !it.hasEnded() } != true

    /**
     * Stops the presenter after the base class has handled destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        (addFlightLegPresenter as AddFlightLegPresenter).stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransitionInflater.from(requireContext()).apply {
            // The same slide is used for entering and leaving.
            enterTransition = inflateTransition(R.transition.slide_right)
            exitTransition = inflateTransition(R.transition.slide_right)
        }
        setStatusBarColorRes(R.color.AddManuallyColor)
        setupBackButton(RemoveFlightLegFragmentAction(this))
        showMessage(getString(R.string.add_flight))

        setAppBarVisible(true)
        buttonComponentAdapter = ComponentListAdapter(requireContext())
        // updateAddToTimelineButton reads buttonComponentAdapter and addToTimelineButton, so both
        // are set up before the presenter gets its models below.
        binding.buttonsRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                // Turns off vertical scrolling for the button list, so the button stays in place.
                override fun canScrollVertically() = false
            }
            recyclerView.adapter = buttonComponentAdapter
        }

        analytics().track(TimelineEvent.BannerEvent.Back)

        initAddSelectionButton()

        // Copies each argument leg into application types. The airports and coordinates are
        // rebuilt with positional arguments, so their order must match the Airport and
        // CoordinateApplicationModel constructors.
        val models = AddFlightLegFragmentArgs.fromBundle(requireArguments()).flightLegs.map { model ->
            FlightLegApplicationModel(
                airlineCode = model.airlineCode,
                arrivalDateTime = model.arrivalDateTime,
                arrivalAirport = with(model.arrivalAirport) {
                    Airport(
                        iataCode,
                        icaoCode,
                        name,
                        city,
                        countryCode,
                    )
                },
                arrivalCoordinate = with(model.arrivalCoordinate) {
                    CoordinateApplicationModel(
                        latitude,
                        longitude,
                    )
                },
                departureDateTime = model.departureDateTime,
                departureAirport = with(model.departureAirport) {
                    Airport(
                        iataCode,
                        icaoCode,
                        name,
                        city,
                        countryCode,
                    )
                },
                departureCoordinate = with(model.departureCoordinate) {
                    CoordinateApplicationModel(
                        latitude,
                        longitude,
                    )
                },
                flightNumber = model.flightNumber,
            )
        }

        (addFlightLegPresenter as AddFlightLegPresenter).models = models
        (addFlightLegPresenter as AddFlightLegPresenter).refreshFlightLegs()
        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed. A
        // back press removes this fragment through the activity's fragment manager.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ((addFlightLegPresenter as AddFlightLegPresenter).view as AddFlightLegFragment).apply {
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }
    }

    /**
     * Dividers between legs get Padding(24, 24, 10); the bottom divider gets Padding(0, 0, 15).
     */
    fun createDivider(id: String, isCenterDivider: Boolean = false): ComponentDividerViewModel {
        return ComponentDividerViewModel(
            id = id,
            dividerColor = R.color.SecondaryDivider,
            backgroundColor = R.color.white,
            padding = if (isCenterDivider) Padding(24, 24, 10) else Padding(0, 0, 15),
        )
    }

    /** Closes the add-flight screen, as the form does. */
    override fun close() {
        // Does nothing if the fragment is not attached to an activity.
        activity?.finish()
    }
}
