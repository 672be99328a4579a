/*
 * Builds a manual train-entry form for one-way and return trips from two RecyclerViews: a fixed,
 * non-scrolling button list (firstList) and a scrolling component list (secondList). The component
 * list shows either the full form or a single search field with its suggestions. The presenter
 * drives it: onViewCreated creates the shared search fields and save button and then asks the
 * presenter for the outbound form. The presenter then calls showOneWayTrain, showReturnTrain or
 * updateUI, which rebuild the form through populateFields, and the suggestion methods, which swap
 * the form for a search field plus results. The lateinit fields must be set in onViewCreated
 * before any of these run, and errors, errorPlaceholderIndex and activeSearchField carry state
 * between rebuilds.
 */
package com.ixsatix.travel.mobileui.addManual.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.extensions.FragmentAccessibilityHelper
import app.listing.ComponentListAdapter
import addtrain.hilt.ActionAddTrainFragmentToAlertFragment
import addtrain.hilt.AddTrainBaseFragment
import addtrain.hilt.SetCarrierNameAction
import addtrain.hilt.SetClassOfServiceAction
import addtrain.hilt.SetConfirmationNumberAction
import addtrain.hilt.DateChangedAction
import addtrain.hilt.DepartureDateChangedAction
import addtrain.hilt.HideKeyboardOnClick
import addtrain.hilt.HideKeyboardOnFocus
import addtrain.hilt.HideKeyboardOnLongPress
import addtrain.hilt.HideKeyboardOnScroll
import addtrain.hilt.HideKeyboardOnTouch
import addtrain.hilt.SearchDepartureClickAction
import addtrain.hilt.StationSearchTextAction
import addtrain.hilt.RefreshAction
import addtrain.hilt.SaveTrainAction
import addtrain.hilt.SearchArrivalClickAction
import addtrain.hilt.SearchTextChangedAction
import addtrain.hilt.SetSeatAction
import addtrain.hilt.SetTrainCarAction
import app.ui.base.AnimationStateHolder
import app.ui.base.BaseBindingFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import app.component.ButtonViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.DateFieldViewModel
import app.component.ComponentDividerViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.binding.ListPairBinding
import app.timeline4.TimelineEvent
import org.joda.time.DateTime
import org.joda.time.Duration
import app.flight.model.PlaceSuggestion
import app.train.addmanual.AddTrainPresenter
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.AddTrainView
import ui.padding.Padding
import transport.mapping.SuggestionItemFactory
import app.gardemex.AddTrainPresentationModel
import app.gardemex.TrainBookingException
import javax.inject.Inject

/**
 * Implements AddTrainView on top of a base fragment that supplies binding, adapter, submitItems,
 * showMessage and analyticsRepo, all of which the methods below use.
 */
class AddTrainFragment : AddTrainBaseFragment<ListPairBinding>(), AddTrainView {

    override fun getScreenName(): String = "Add Train"

    /**
     * Turns one PlaceSuggestion into one or more list items, and both suggestion methods flatten
     * its output.
     */
    @Inject lateinit var autocompleteSuggestionMapper: SuggestionItemFactory
    /**
     * Created once in onViewCreated and reused by every rebuild, so the same object moves between
     * the form and the suggestion list and keeps its text.
     */
    lateinit var departureSearchField: ComponentSearchFieldViewModel
    lateinit var arrivalSearchField: ComponentSearchFieldViewModel
    /**
     * Adapter for firstList, the button area; updateButtons replaces its whole list each time.
     */
    lateinit var buttonComponentAdapter: ComponentListAdapter
    /**
     * Built once in onViewCreated; updateButtons changes its enabled flag instead of creating a
     * new button.
     */
    lateinit var addToTimelineButton: ButtonViewModel
    /**
     * Position of the "ErrorPlaceholder" row in the last list that populateFields submitted, used
     * to redraw that row after errors is cleared; it stays 0 until populateFields first runs.
     */
    private var errorPlaceholderIndex = 0
    /**
     * Nothing in this class assigns it, so markFail and markNeutral are skipped while it is null.
     */
    var loadingOverlay: AnimationStateHolder? = null
    /**
     * True unless an overlay exists and is Neutral: a null overlay gives null != Neutral, which is
     * true, and an overlay in Neutral gives false.
     */
    val animationEnded: Boolean get() = run {
        loadingOverlay?.state != AnimationStateHolder.AnimationState.Neutral
    }
    /**
     * Set by showSearchSuggestions and cleared by populateFields; showAutocompleteSuggestions
     * places it above the results only while it is non-null.
     */
    private var activeSearchField: ComponentSearchFieldViewModel? = null

    /**
     * Several methods cast this to AddTrainPresenterImpl, so any other implementation would fail
     * with a ClassCastException at those calls.
     */
    @Inject
    lateinit var addTrainPresenter: AddTrainPresenter
    /**
     * A single shared list that the ErrorPlaceholder row renders and messageComponents exposes;
     * anything added to it appears only after that row is notified.
     */
    private val errors = mutableListOf<ComponentViewModel>()

    /**
     * Looks the views up by hand and keeps missingId pointed at the view being checked, so the
     * exception names the first absent one: a missing buttonsRecyclerView reports that ID, and a
     * missing componentsRecyclerView reports the second.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListPairBinding {
        val view = inflater.inflate(R.layout.fragment_add_train, container, false)
        var missingId = R.id.buttonsRecyclerView
        val buttonsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView)
        if (buttonsRecyclerView != null) {
            missingId = R.id.componentsRecyclerView
            val componentsRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            if (componentsRecyclerView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return ListPairBinding(view as ConstraintLayout, buttonsRecyclerView, componentsRecyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The scrolling form is secondList; firstList holds only the buttons.
     */
    override val recyclerView: RecyclerView
        get() = binding.secondList
    /**
     * True for the outbound form and false once showReturnTrain runs; onViewCreated reports it in
     * its shown event.
     */
    var isOneWay = true

    /**
     * Ends the whole hosting activity rather than popping this fragment.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * Replaces the component list with the active search field followed by one nested list of
     * results. Each suggestion may expand to several items; for example, three suggestions of two
     * items each give six items plus the leading 16-unit space, so seven in total.
     */
    fun showAutocompleteSuggestions(
        suggestions: List<PlaceSuggestion>,
        onSuggestionClick: (PlaceSuggestion) -> Unit,
    ) {
        val items = mutableListOf<ComponentViewModel>()
        suggestions.forEach { item ->
            val newList =
                autocompleteSuggestionMapper.buildItems(
                    SuggestionItemFactory.Params(
                        item,
                        { _ -> onSuggestionClick(item) }
                    )
                ).toMutableList()
            items.addAll(newList)
        }
        // Copied before the space is inserted at index 0, so the space sits above the first
        // suggestion.
        val mainList = items.toMutableList()
        with(mainList) {
            add(0, SpaceViewModel("AutocompleteSuggestions", 16))
        }

        // listOfNotNull drops activeSearchField when it is null, which leaves only the results
        // list.
        val rv = listOfNotNull(
            activeSearchField,
            ComponentListViewModel(
                "AutocompleteSuggestions",
                mainList
            )
        )
        submitItems(rv)
    }

    /**
     * Each flag gates one item through takeIf, and listOfNotNull drops what is off. For example,
     * (true, false, x) shows only the save button, while (false, false, false) submits an empty
     * list and hides firstList; showSearchSuggestions uses that second case.
     */
    fun updateButtons(showOneWay: Boolean, showReturn: Boolean, enabled: Boolean) {
        binding.firstList.isVisible = showOneWay || showReturn
        // The shared button is changed in place so it carries the same enabled state the return
        // button gets below.
        addToTimelineButton.enabled = enabled
        buttonComponentAdapter.submitList(
            listOfNotNull(
                addToTimelineButton.takeIf { showOneWay },
                SpaceViewModel(
                    "ButtonSpace",
                    16
                ).takeIf { showReturn },
                ButtonViewModel(
                    id = "AddReturnTrain",
                    text = requireContext().getString(R.string.AddReturnTrain),
                    textColor = requireContext().getColor(R.color.MainText),
                    kind = ButtonViewModel.ButtonKind.DefaultKind,
                    size = ButtonViewModel.ButtonSize.Large,
                    enabled = enabled,
                    action = addReturnTrain@{
                        val presenter = addTrainPresenter as AddTrainPresenterImpl
                        // The outbound trip is validated first; on TrainBookingException the
                        // errors are shown and the lambda returns without touching the return
                        // model.
                        try {
                            presenter.validateOutbound()
                        } catch (e: TrainBookingException) {
                            presenter.showValidationErrors(e)
                            analyticsRepo.onResultReceived(TimelineEvent.AddToTimelineOneWay.Reset)
                            return@addReturnTrain
                        }

                        val returnModel = presenter.returnModel
                        val outboundModel = presenter.outboundModel

                        // The return trip defaults to the outbound trip reversed
                        if (returnModel.departureLocation.isNullOrEmpty()) {
                            returnModel.departureLocation = outboundModel.arrivalLocation
                            returnModel.departureCoordinate = outboundModel.arrivalCoordinate
                            returnModel.departureAddress = outboundModel.arrivalAddress
                        }

                        // Each default below is written only when the return field is still empty,
                        // so values the user already entered for the return leg are kept on later
                        // taps.
                        if (returnModel.arrivalLocation.isNullOrEmpty()) {
                            returnModel.arrivalLocation = outboundModel.departureLocation
                            returnModel.arrivalCoordinate = outboundModel.departureCoordinate
                            returnModel.arrivalAddress = outboundModel.departureAddress
                        }

                        // The return leaves one day after the outbound arrives and takes as long
                        // as the outbound did, or two hours if either outbound time is missing.
                        // For example, an outbound from 09:00 to 12:30 gives a return from 12:30
                        // to 16:00 the next day; if the outbound arrival is null, both return
                        // times stay null.
                        if (returnModel.departureDateTime == null) {
                            returnModel.departureDateTime = outboundModel.arrivalDateTime?.plusDays(1)
                            if (outboundModel.departureDateTime != null && outboundModel.arrivalDateTime != null) {
                                val duration = Duration(
                                    outboundModel.departureDateTime,
                                    outboundModel.arrivalDateTime
                                )
                                returnModel.arrivalDateTime = returnModel.departureDateTime?.plus(duration)
                            } else {
                                returnModel.arrivalDateTime = returnModel.departureDateTime?.plusHours(2)
                            }
                        }

                        // Only null is replaced here, so an empty string already in the return
                        // model is kept.
                        if (returnModel.classOfService == null) {
                            returnModel.classOfService = outboundModel.classOfService
                        }

                        if (returnModel.carrierName == null) {
                            returnModel.carrierName = outboundModel.carrierName
                        }

                        if (returnModel.confirmationNumber == null) {
                            returnModel.confirmationNumber = outboundModel.confirmationNumber
                        }

                        // Called only after every default is written, so the return form it brings
                        // up can read them.
                        presenter.showReturnForm()
                        analyticsRepo.onResultReceived(TimelineEvent.AddToTimelineOneWay.Reset)
                    }
                ).takeIf { showReturn }
            )
        )
    }

    /**
     * beginDelayedTransition must run before the list changes so that the change fades over 250
     * ms; only firstList is targeted, and the save button is always requested.
     */
    fun updateButtonsWithTransition(newShowReturn: Boolean, enabled: Boolean) {
        TransitionManager.beginDelayedTransition(
            binding.rootView, TransitionSet().addTransition(
                Fade()
                    .setDuration(250L)
                    .addTarget(binding.firstList)
            )
        )

        updateButtons(true, newShowReturn, enabled)
    }

    /**
     * Marks the overlay as failed, if there is one, before navigating; a null message becomes an
     * empty string in the alert.
     */
    fun showAlert(message: String?) {
        loadingOverlay?.markFail()
        val model = AlertModel.StandardWithRandomTitle(
            R.drawable.rm_icon_train,
            resources.getColor(R.color.AddManuallyColor, null),
            message.orEmpty()
        )
        findNavController().navigate(ActionAddTrainFragmentToAlertFragment(model))
    }

    /**
     * Rebuilds the whole form in a fixed order. A date field is flagged as required when its own
     * DateField or its trip-level one (OUTBOUND_DATE, RETURN_DATE) is in invalidFields, and a null
     * date falls back to the current time. The text fields' regexFilter matches runs of
     * punctuation or symbol characters other than period, comma and hyphen.
     */
    fun populateFields(
        presenter: AddTrainPresentationModel,
        enabled: Boolean,
        invalidFields: List<AddTrainPresentationModel.DateField>
    ) {
        val items = listOf<ComponentViewModel>(
            departureSearchField,
            ComponentDividerViewModel("DepartureDivider"),
            DateFieldViewModel(
                id = "DepartureTime",
                title = requireContext().getString(R.string.DepartureTime),
                date = presenter.departureDateTime ?: DateTime.now(),
                icon = R.drawable.rm_icon_time,
                enabled = enabled,
                kind = DateFieldViewModel.DateKind.DateTime,
                required = invalidFields.contains(AddTrainPresentationModel.DateField.DEPARTURE_DATE) || invalidFields.contains(
                    AddTrainPresentationModel.DateField.OUTBOUND_DATE
                ),
                dateChangedHandler = { DepartureDateChangedAction(this).invoke(it) }
            ),
            ShadowViewModel("DepartureShadow"),
            SpaceViewModel("DepartureSpace", 8),
            arrivalSearchField,
            ComponentDividerViewModel("ArrivalDivider"),
            DateFieldViewModel(
                id = "ArrivalTime",
                title = requireContext().getString(R.string.ArrivalTime),
                date = presenter.arrivalDateTime ?: DateTime.now(),
                icon = R.drawable.rm_icon_time,
                enabled = enabled,
                kind = DateFieldViewModel.DateKind.DateTime,
                required = invalidFields.contains(AddTrainPresentationModel.DateField.ARRIVAL_DATE) || invalidFields.contains(
                    AddTrainPresentationModel.DateField.RETURN_DATE
                ),
                dateChangedHandler = { DateChangedAction(this).invoke(it) }
            ),
            ShadowViewModel("ArrivalShadow"),
            ComponentListViewModel("ErrorPlaceholder", errors),
            TextViewModel(
                id = "OptionalText",
                text = requireContext().getText(R.string.Optional),
                textStyle = R.style.DSFontL2,
                textColor = R.color.SupportText,
                padding = Padding(24, 24, 24, 16)
            ),
            ComponentSearchFieldViewModel(
                id = "Class",
                label = requireContext().getString(R.string.Class),
                hintSearchText = "Example: Business, Economy",
                searchText = presenter.classOfService,
                icon = null,
                enabled = enabled,
                regexFilter = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+"),
                onClickListener = { HideKeyboardOnTouch.invoke(this) },
                textChangedListener = { SetClassOfServiceAction(this@AddTrainFragment).invoke(this) }
            ),
            ComponentDividerViewModel("ClassDivider"),
            ComponentSearchFieldViewModel(
                id = "Car",
                label = requireContext().getString(R.string.TrainCar),
                hintSearchText = requireContext().getString(R.string.ExampleTrainCar),
                searchText = presenter.trainCar,
                icon = null,
                enabled = enabled,
                regexFilter = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+"),
                onClickListener = { HideKeyboardOnClick.invoke(this) },
                textChangedListener = { SetTrainCarAction(this@AddTrainFragment).invoke(this) }
            ),
            ComponentDividerViewModel("CarDivider"),
            ComponentSearchFieldViewModel(
                id = "Seat",
                label = requireContext().getString(R.string.Seat),
                hintSearchText = requireContext().getString(R.string.ExampleTrainSeat),
                searchText = presenter.seat,
                icon = null,
                enabled = enabled,
                regexFilter = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+"),
                onClickListener = { HideKeyboardOnScroll.invoke(this) },
                textChangedListener = { SetSeatAction(this@AddTrainFragment).invoke(this) }
            ),
            ShadowViewModel("SeatShadow"),
            SpaceViewModel("SeatSpace", 8),
            ComponentSearchFieldViewModel(
                id = "CarrierName",
                label = requireContext().getString(R.string.CarrierName),
                hintSearchText = requireContext().getString(R.string.ExampleTrainCarrier),
                searchText = presenter.carrierName,
                icon = null,
                enabled = enabled,
                regexFilter = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+"),
                onClickListener = { HideKeyboardOnFocus.invoke(this) },
                textChangedListener = { SetCarrierNameAction(this@AddTrainFragment).invoke(this) }
            ),
            ShadowViewModel("CarrierShadow"),
            SpaceViewModel("CarrierNameSpace", 8),
            ComponentSearchFieldViewModel(
                id = "ConfirmationNumber",
                label = requireContext().getString(R.string.confirmation_number),
                hintSearchText = requireContext().getString(R.string.ExampleTrainConfirmationNumber),
                searchText = presenter.confirmationNumber,
                icon = null,
                enabled = enabled,
                regexFilter = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+"),
                onClickListener = { HideKeyboardOnLongPress.invoke(this) },
                textChangedListener = { SetConfirmationNumberAction(this@AddTrainFragment).invoke(this) }
            ),
            ShadowViewModel("ConfirmationNumberShadow"),
            SpaceViewModel("BottomSpace", 24),
        )

        // Found by ID, so the index follows the row if items are reordered; it becomes -1 if the
        // row is removed.
        errorPlaceholderIndex = items.indexOfFirst { it.id == "ErrorPlaceholder" }

        // The search fields are the same objects now in the list, so the location text set below
        // reaches rows that are already submitted.
        submitItems(items)

        val departureLocation = presenter.departureLocation
        val arrivalLocation = presenter.arrivalLocation
        // The form has no field in search mode, so a later autocomplete call shows only its
        // results.
        activeSearchField = null

        // Restores the clickability that showSearchSuggestions turned off.
        departureSearchField.apply {
            searchText = departureLocation
            isClickable = true
        }
        // The field's onAction callback, if any, runs after its text and enabled state are
        // updated.
        departureSearchField.apply {
            this.enabled = enabled
            onAction?.invoke()
        }
        arrivalSearchField.apply {
            searchText = arrivalLocation
            isClickable = true
        }
        arrivalSearchField.apply {
            this.enabled = enabled
            onAction?.invoke()
        }

        // Accessibility is refreshed after the list and field state change.
        with(FragmentAccessibilityHelper) { this@AddTrainFragment.updateAccessibility() }
    }

    /**
     * Clears the shared error list and redraws its placeholder row before the form is rebuilt with
     * no invalid fields. The fade then shows both the save and add-return buttons.
     */
    fun showOneWayTrain(presenter: AddTrainPresentationModel, enabled: Boolean) {
        errors.clear()
        adapter?.notifyItemChanged(errorPlaceholderIndex)
        isOneWay = true
        showMessage(getString(R.string.AddOneWayTrain))
        errors.clear()
        populateFields(presenter, enabled, listOf())
        updateButtonsWithTransition(true, enabled)
    }

    /**
     * Same sequence as showOneWayTrain, but it sets isOneWay to false and leaves out the
     * add-return button, so only the save button remains.
     */
    fun showReturnTrain(presenter: AddTrainPresentationModel, enabled: Boolean) {
        errors.clear()
        adapter?.notifyItemChanged(errorPlaceholderIndex)
        isOneWay = false
        showMessage(getString(R.string.AddReturnTrain))
        errors.clear()
        populateFields(presenter, enabled, listOf())
        updateButtonsWithTransition(false, enabled)
    }

    /**
     * Puts one field into search mode: it becomes activeSearchField and non-clickable until
     * populateFields restores it. For null or empty suggestions the list holds only the field,
     * with no "previous searches" header, and the button area is hidden in every case.
     */
    fun showSearchSuggestions(
        searchField: ComponentSearchFieldViewModel,
        suggestions: List<PlaceSuggestion.PlaceIdSuggestion>?,
        onSuggestionClick: (PlaceSuggestion.PlaceIdSuggestion) -> Unit
    ) {
        activeSearchField = searchField
        searchField.isClickable = false
        val list = mutableListOf<ComponentViewModel>(searchField)
        if (!suggestions.isNullOrEmpty()) {
            val recentItems = suggestions.flatMap { suggestion ->
                autocompleteSuggestionMapper.buildItems(
                    SuggestionItemFactory.Params(
                        suggestion,
                        { _ -> onSuggestionClick(suggestion) }
                    )
                )
            }
            list.addAll(
                listOf(
                    TextViewModel(
                        id = "PreviousSearches",
                        text = requireContext().getText(R.string.PreviousSearches),
                        textStyle = R.style.DSFontL2,
                        textColor = R.color.SupportText,
                        padding = Padding(24, 24, 24, 16)
                    ),
                    ComponentListViewModel(
                        "RecentSearches",
                        recentItems
                    )
                )
            )
        }
        submitItems(list.toList())

        updateButtons(false, showReturn = false, enabled = false)
    }

    /**
     * The fields and the save button must exist before showOutboundForm, because the presenter's
     * rebuild reads them through populateFields and updateButtons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorRes(R.color.AddManuallyColor)
        setupBackButton(RefreshAction(this))
        setAppBarVisible(true)

        departureSearchField = ComponentSearchFieldViewModel(
            id = "DepartureLocation",
            label = requireContext().getString(R.string.DepartureLocation),
            hintSearchText = requireContext().getString(R.string.ExampleTrainLocation),
            searchText = null,
            icon = R.drawable.rm_icon_train,
            onClickListener = { SearchDepartureClickAction(this@AddTrainFragment).invoke(this) },
            textChangedListener = { StationSearchTextAction(this@AddTrainFragment).invoke(this) }
        )
        arrivalSearchField = ComponentSearchFieldViewModel(
            id = "ArrivalLocation",
            label = requireContext().getString(R.string.ArrivalLocation),
            hintSearchText = requireContext().getString(R.string.ExampleTrainLocation),
            searchText = null,
            icon = R.drawable.rm_icon_train,
            onClickListener = { SearchArrivalClickAction(this@AddTrainFragment).invoke(this) },
            textChangedListener = { SearchTextChangedAction(this@AddTrainFragment).invoke(this) }
        )

        // The layout manager refuses vertical scrolling, so the button area stays a fixed strip
        // under the form.
        buttonComponentAdapter = ComponentListAdapter(requireContext())
        binding.firstList.run {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }

            adapter = buttonComponentAdapter
        }

        // Reports the current isOneWay, which is true on first creation, and then a cleared state.
        analyticsRepo.onResultReceived(TimelineEvent.AddToTimelineOneWay.AddToTimelineOneWayShown(isOneWay))
        analyticsRepo.onResultReceived(TimelineEvent.AddToTimelineOneWay.Cleared)

        // Resets the overlay only if one is set.
        loadingOverlay?.markNeutral()

        addToTimelineButton = ButtonViewModel(
            "AddToTimeline",
            requireContext().getString(R.string.add_to_timeline),
            requireContext().getColor(R.color.white),
            ButtonViewModel.ButtonKind.SolidKind(requireContext().getColor(R.color.ButtonColor)),
            ButtonViewModel.ButtonSize.Large,
            action = SaveTrainAction(this)
        )

        (addTrainPresenter as AddTrainPresenterImpl).showOutboundForm()

        // Back presses are handled by the presenter
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (addTrainPresenter as AddTrainPresenterImpl).goBack()
        }
    }

    /** The save button's pulse, under the name the presenter and its observers use. */
    val progressButton: AnimationStateHolder? get() = loadingOverlay

    /** The contextual error shown above the form. */
    val messageComponents: MutableList<ComponentViewModel> get() = errors
    /**
     * Exposes the component-list adapter next to messageComponents; after that list changes, the
     * placeholder row redraws only when this adapter is notified at errorPlaceholderIndex.
     */
    val messageAdapter get() = adapter

    /** Rebuilds the form for the model, marking the given date fields as invalid. */
    fun updateUI(model: AddTrainPresentationModel, enabled: Boolean, invalidFields: List<AddTrainPresentationModel.DateField>) =
        populateFields(model, enabled, invalidFields)

    /** Suggestion lists as the presenter's sinks hand them over (untyped lists of place ids). */
    @JvmName("showSearchSuggestionsOf")
    fun showSearchSuggestions(
        searchField: ComponentSearchFieldViewModel,
        dataset: List<Any>?,
        action: (PlaceSuggestion.PlaceIdSuggestion) -> Unit
    ) = showSearchSuggestions(searchField, dataset.orEmpty().filterIsInstance<PlaceSuggestion.PlaceIdSuggestion>(), action)

    /**
     * Both overloads take a List and a function type, which are the same JVM signature after
     * erasure, so distinct JVM names are needed; entries that are not PlaceSuggestion are silently
     * dropped, so [suggestion, "x", null] keeps only the suggestion.
     */
    @JvmName("showAutocompleteSuggestionsOf")
    fun showAutocompleteSuggestions(dataset: List<Any>, action: (PlaceSuggestion) -> Unit) =
        showAutocompleteSuggestions(dataset.filterIsInstance<PlaceSuggestion>(), action)
}
