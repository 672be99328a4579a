/*
 * Shows the manual hotel entry screen as two lists: a form list with either a hotel search field
 * or a fixed hotel name, then check-in and check-out date fields and an error area, and a separate
 * list holding only the add-to-timeline button. onViewCreated builds the search field and the
 * button, gives the presenter a model built from the navigation arguments and default dates, then
 * calls showHotelSearch. The public methods after it redraw the form, show recent searches, show
 * an alert or toggle the button. The errors list is shared: the form's error placeholder wraps it
 * and contextualErrors and data expose it, so it is filled in place before a refresh.
 * transitionHelper is marked neutral during setup and failed on refresh or alert, and
 * animationEnded reads that state.
 */
package com.ixsatix.travel.mobileui.addManual.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.hotel.addmanual.AddHotelPresenter
import app.hotel.addmanual.AddHotelPresenterImpl
import app.hotel.addmanual.AddHotelView
import app.ui.base.AnimationStateHolder
import app.binding.TwoListBinding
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
import app.injection.SessionDependencies
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import app.listing.ComponentListAdapter
import transport.mapping.SuggestionItemFactory
import addmanual.hotel.nav.ActionAddHotelFragmentToAlertFragment
import addmanual.hotel.nav.AddHotelFragmentArgs
import addmanual.hotel.nav.AddHotelFragmentBase
import addmanual.hotel.nav.CheckInDateSelectedHandler
import addmanual.hotel.nav.CheckOutDateSelectedHandler
import addmanual.hotel.nav.LocationQueryTextHandler
import addmanual.hotel.nav.SaveHotelClickHandler
import addmanual.hotel.nav.SearchLocationClickHandler
import addmanual.hotel.nav.ViewModelTriggerAction
import org.joda.time.DateTime
import ui.padding.Padding
import app.flight.model.PlaceSuggestion
import app.hotel.edit.AddHotelPresentationModel
import app.timeline4.TimelineEvent
import javax.inject.Inject

/**
 * The view the hotel presenter drives; secondList holds the form and firstList holds the button.
 */
class AddHotelFragment : AddHotelFragmentBase<TwoListBinding>(), AddHotelView {

    /**
     * Cast to AddHotelPresenterImpl in onViewCreated, in the back callback and in suggestion
     * clicks, so any other injected implementation throws ClassCastException there.
     */
    @Inject
    lateinit var addHotelPresenter: AddHotelPresenter

    @Inject
    lateinit var autocompleteSuggestionMapper: SuggestionItemFactory

    @Inject
    lateinit var configurationMapper: SessionDependencies

    /**
     * Set in onViewCreated; buildComponents and showRecentSearches read it, so calling either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var hotelSearchField: ComponentSearchFieldViewModel
    private lateinit var buttonComponentAdapter: ComponentListAdapter
    private lateinit var addToTimelineButton: ButtonViewModel

    /**
     * Holds 0 until the first buildComponents. After that it is 8 when every field is editable
     * (search, shadow, space, then five date rows before it) and 7 otherwise.
     */
    private var errorPlaceholderIndex = 0

    /**
     * Optional. Every use goes through ?. so a null helper skips the marks, and animationEnded
     * then reads true because null differs from Neutral.
     */
    var transitionHelper: AnimationStateHolder? = null

    private val args by navArgs<AddHotelFragmentArgs>()

    /**
     * Kept as one list instance so the ErrorPlaceholder row and the contextualErrors and data
     * getters all reach the same contents.
     */
    private val errors = ArrayList<ComponentViewModel>()

    // Evaluated on every read, from the helper's current state
    val animationEnded: Boolean get() = transitionHelper?.state != AnimationStateHolder.AnimationState.Neutral

    override fun getScreenName(): String = "Add Hotel"

    /**
     * Binds the layout by hand and checks that both RecyclerViews exist before it builds
     * TwoListBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TwoListBinding {
        val view = inflater.inflate(R.layout.fragment_add_hotel, container, false)
        // Tracks the id being looked up, so the exception names the first list that is missing.
        var missingId = R.id.buttonsRecyclerView
        val buttonsRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView)
        if (buttonsRecyclerView != null) {
            missingId = R.id.componentsRecyclerView
            val componentsRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            if (componentsRecyclerView != null) {
                return TwoListBinding(view as ConstraintLayout, buttonsRecyclerView, componentsRecyclerView)
            }
        }
        // Reached only when a lookup returned null; the exception message carries the full
        // resource name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Points the base class at the form list (secondList); firstList holds the button.
     */
    override val recyclerView: RecyclerView
        get() = binding.secondList

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * Builds the form rows from the model. The list argument picks which date fields are marked
     * required, and a null date shows the current time. It also records where the error
     * placeholder lands.
     */
    fun buildComponents(
        presentationModel: AddHotelPresentationModel,
        list: List<AddHotelPresentationModel.DateField>
    ): List<ComponentViewModel> {
        val components = arrayListOf<ComponentViewModel>()
        // When every field is editable, the search field heads the form. Otherwise the hotel name
        // is shown as fixed text.
        val internalComponents: List<ComponentViewModel> =
            if (presentationModel.editableFields == AddHotelPresentationModel.EditableFields.ALL) {
                listOf(
                    hotelSearchField,
                    ShadowViewModel(id = "HotelSearchShadow"),
                    SpaceViewModel(
                        id = "SearchHotelSpace",
                        densityIndependentPixels = 8
                    )
                )
            } else {
                // Falls back to the location and then to an empty string, so the header always has
                // text.
                val hotelName = presentationModel.name ?: presentationModel.location.orEmpty()
                listOf(
                    TextViewModel(
                        id = "HotelNameTextComponent",
                        text = hotelName,
                        textStyle = R.style.DSFontH4,
                        textColor = R.color.MainText,
                        backgroundColor = R.color.white,
                        padding = Padding(24, 24, 24, 18)
                    ),
                    ComponentDividerViewModel(id = "HotelNameDivider")
                )
            }
        components.addAll(internalComponents)

        components.apply {
            addAll(
                listOf(
                    DateFieldViewModel(
                        id = "CheckInTime",
                        title = requireContext().getString(R.string.CheckInTime),
                        date = presentationModel.checkInDateTime ?: DateTime.now(),
                        icon = R.drawable.rm_icon_time,
                        enabled = true,
                        kind = DateFieldViewModel.DateKind.DateTime,
                        required = list.contains(AddHotelPresentationModel.DateField.CHECKIN_DATE),
                        dateChangedHandler = { CheckInDateSelectedHandler(this@AddHotelFragment).invoke(it) }
                    ),
                    ComponentDividerViewModel(id = "DatesInnerDivider"),
                    DateFieldViewModel(
                        id = "CheckOutTime",
                        title = requireContext().getString(R.string.check_out_time),
                        date = presentationModel.checkOutDateTime ?: DateTime.now(),
                        icon = R.drawable.rm_icon_time,
                        enabled = true,
                        kind = DateFieldViewModel.DateKind.DateTime,
                        required = list.contains(AddHotelPresentationModel.DateField.CHECKOUT_DATE),
                        dateChangedHandler = { CheckOutDateSelectedHandler(this@AddHotelFragment).invoke(it) }
                    ),
                    ShadowViewModel(id = "CheckOutShadow"),
                    SpaceViewModel(
                        id = "CheckOutSpace",
                        densityIndependentPixels = 8
                    ),
                    ComponentListViewModel(
                        id = "ErrorPlaceholder",
                        components = errors
                    ),
                    SpaceViewModel(
                        id = "BottomSpace",
                        densityIndependentPixels = 24
                    )
                )
            )
        }

        val finalList = components.toList()

        // Stays correct only while the form rows come from this method; showRecentSearches submits
        // a list with no placeholder.
        errorPlaceholderIndex = finalList.indexOfFirst { it.id == "ErrorPlaceholder" }

        return finalList
    }

    /**
     * Full redraw: marks the transition helper failed, submits fresh rows, shows and enables the
     * button, and then forces both adapters to rebind.
     */
    fun refreshComponents(
        presentationModel: AddHotelPresentationModel,
        list: List<AddHotelPresentationModel.DateField>
    ) {
        // Changes helper state away from Neutral, which animationEnded reads as true.
        transitionHelper?.markFail()
        submitItems(buildComponents(presentationModel, list))
        updateAddButton(true, true)
        adapter?.notifyDataSetChanged()
        // Index 0 is the add button, the only item once updateAddButton(true, …) has submitted it,
        // so this rebinds its new enabled state.
        buttonComponentAdapter.notifyItemChanged(0)
    }

    /**
     * Hiding both collapses firstList and submits an empty button list; enabled is stored on the
     * button model even when it is hidden.
     */
    fun updateAddButton(visible: Boolean, enabled: Boolean) {
        binding.firstList.visibility = if (visible) View.VISIBLE else View.GONE
        addToTimelineButton.enabled = enabled
        buttonComponentAdapter.submitList(
            listOfNotNull(if (visible) addToTimelineButton else null)
        )
    }

    /**
     * Same as updateAddButton, but fades firstList over 250 ms.
     */
    fun animateButtonsVisibility(visible: Boolean, enabled: Boolean) {
        val root = binding.rootView
        val transition = TransitionSet()
        transition.addTransition(
            Fade().setDuration(250).addTarget(binding.firstList)
        )
        // Must run before the visibility change so the transition captures the start state and
        // animates the change.
        TransitionManager.beginDelayedTransition(root, transition)
        updateAddButton(visible, enabled)
    }

    /**
     * Marks the helper failed before navigating, so animationEnded reads true while the alert is
     * on screen.
     */
    fun showAlert(message: String) {
        transitionHelper?.markFail()
        val alert = AlertModel.StandardWithRandomTitle(
            R.drawable.ic_hotel_material,
            resources.getColor(R.color.AddManuallyColor, null),
            message
        )
        val action = ActionAddHotelFragmentToAlertFragment(alert)
        this.findNavController().navigate(action)
    }

    /**
     * Swaps the form for the search field, plus a previous-searches heading and rows when the list
     * is not empty, and fades the button out. With an empty list, only the search field is shown.
     */
    fun showRecentSearches(recentSearches: List<PlaceSuggestion.PlaceIdSuggestion>) {
        with(hotelSearchField) {
            // Runs the field's text callback with the prompt string, if one is set, and makes the
            // field non-clickable while suggestions are showing.
            onTextChanged?.invoke(requireContext().getString(R.string.SearchYourHotel))
            isClickable = false
        }

        val items = mutableListOf<ComponentViewModel>()

        items.add(hotelSearchField)

        if (recentSearches.isNotEmpty()) {
            // One suggestion can map to several rows; each row's click sends that suggestion to
            // the presenter's selectLocation.
            val suggestionItems = recentSearches.flatMap { suggestion ->
                autocompleteSuggestionMapper.buildItems(
                    SuggestionItemFactory.Params(
                        suggestion,
                        { _: View ->
                            val presenter = addHotelPresenter as AddHotelPresenterImpl
                            presenter.selectLocation(suggestion)
                        }
                    )
                )
            }

            items.addAll(
                listOf(
                    TextViewModel(
                        id = "PreviousSearches",
                        text = requireContext().getText(R.string.PreviousSearches),
                        textStyle = R.style.DSFontL2,
                        textColor = R.color.SupportText,
                        padding = Padding(24, 24, 24, 16)
                    ),
                    ComponentListViewModel(
                        id = "RecentSearches",
                        components = suggestionItems
                    )
                )
            )
        }

        submitItems(items.toList())

        // Hides and disables the button while the user is choosing a place.
        animateButtonsVisibility(false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorRes(R.color.AddManuallyColor)
        setupBackButton(ViewModelTriggerAction(this))
        showMessage(getString(R.string.add_hotel))
        setAppBarVisible(true)

        hotelSearchField = ComponentSearchFieldViewModel(
            id = "HotelLocationComponent",
            label = requireContext().getString(R.string.YourHotel),
            hintSearchText = requireContext().getString(R.string.ExampleHotelName),
            searchText = null,
            icon = R.drawable.ic_hotel_material,
            onClickListener = { SearchLocationClickHandler(this@AddHotelFragment).invoke(this) },
            textChangedListener = { LocationQueryTextHandler(this@AddHotelFragment).invoke(this) }
        )

        buttonComponentAdapter = ComponentListAdapter(requireContext())

        binding.firstList.apply {
            // The button list never scrolls on its own.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            adapter = buttonComponentAdapter
        }

        analyticsRepo.onResultReceived(TimelineEvent.Refresh.ActionStarted)

        // Resets animation state, so animationEnded reads false until a refresh or an alert.
        transitionHelper?.markNeutral()

        addToTimelineButton = ButtonViewModel(
            id = "AddToTimeline",
            text = requireContext().getString(R.string.add_to_timeline),
            textColor = requireContext().getColor(R.color.white),
            kind = ButtonViewModel.ButtonKind.SolidKind(requireContext().getColor(R.color.ButtonColor)),
            size = ButtonViewModel.ButtonSize.Large,
            action = SaveHotelClickHandler(this@AddHotelFragment)
        )

        // The configured hotel may be null; every field taken from it is then null, and only
        // editableFields comes from the configuration itself.
        val configurationModel = args.configurationModel

        // Default stay: check-in today at 14:00, check-out the next day at 10:00. Seconds and
        // milliseconds carry over from now, so 09:37:12 gives 14:00:12 and 10:00:12 the next day.
        val now: DateTime = DateTime.now().withHourOfDay(14).withMinuteOfHour(0)
        val checkOut: DateTime = now.plusDays(1).withHourOfDay(10)
        val presenter = addHotelPresenter
        val mapper = configurationMapper
        val manualHotelViewModel = configurationModel.hotel
        // Mapped once, then reused for the location text (addressLine1) and the address field.
        val address = manualHotelViewModel?.address?.let {
            AddressMapper.toPresentationModel(it)
        }

        val presenterImpl = presenter as AddHotelPresenterImpl
        // Must be set before showHotelSearch below, which works from this model.
        presenterImpl.presentationModel = AddHotelPresentationModel(
            location = address?.addressLine1,
            coordinate = manualHotelViewModel?.location?.let {
                CoordinateMapper.toPresentationModel(it)
            },
            address = address,
            checkInDateTime = now,
            checkOutDateTime = checkOut,
            name = manualHotelViewModel?.name,
            placeId = manualHotelViewModel?.placeId,
            description = manualHotelViewModel?.description,
            phoneNumber = manualHotelViewModel?.phoneNumber,
            emailAddress = manualHotelViewModel?.emailAddress,
            website = manualHotelViewModel?.website,
            amenities = manualHotelViewModel?.amenities?.let {
                mapper.settings.toDomain(it)
            },
            editableFields = configurationModel.editableFields
        )
        presenterImpl.showHotelSearch()

        // Tied to viewLifecycleOwner so the callback is removed with the view; while it is active,
        // back goes to the presenter instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val backPresenter = addHotelPresenter as AddHotelPresenterImpl
            backPresenter.onBackPressed()
        }
    }

    /** The contextual error shown above the form (the presenter and save handler fill it). */
    val contextualErrors: ArrayList<ComponentViewModel> get() = errors
    /**
     * Same list as contextualErrors, under a second name.
     */
    val data: ArrayList<ComponentViewModel> get() = errors

    /** Adapter position of the error placeholder. */
    val selectedPosition: Int get() = errorPlaceholderIndex

    /** Rebuilds the form from the model, marking the given date fields as invalid. */
    fun updateComponents(presentationModel: AddHotelPresentationModel, invalidFields: List<AddHotelPresentationModel.DateField>) =
        refreshComponents(presentationModel, invalidFields) // rebinds the error row, whose list is refilled in place
}
