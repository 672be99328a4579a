/*
 * Renders the manual rental-car form for a presenter that owns the model and calls back into
 * showForm, showLocations, showPickUpLocations, showReturnLocations and showError. onViewCreated
 * creates the two location search fields and the save button once per view and then asks the
 * presenter to refresh. Every later list reuses those same field instances, so location text set
 * by showLocations survives rebuilds. While a location is being searched, the form list is
 * replaced by the active field and its suggestions, and the save button is hidden. showForm brings
 * back the full form and enables the button.
 */
package com.ixsatix.travel.mobileui.addManual.rentalCar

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
import app.binding.ListPairBinding
import app.component.ButtonViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.DateFieldViewModel
import app.component.ComponentDividerViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.flight.model.PlaceSuggestion
import app.listing.ComponentListAdapter
import app.rentalcar.ActionAddRentalCarFragmentToAlertFragment
import app.rentalcar.RentalCarBaseFragment
import app.rentalcar.RentalCarFormResetAction
import app.rentalcar.RentalCarHideKeyboardAction
import app.rentalcar.RentalCarLocationSelectedAction
import app.rentalcar.RentalCarNotesTextChangedListener
import app.rentalcar.RentalCarPickUpDateSelectedAction
import app.rentalcar.RentalCarPickUpLocationClickListener
import app.rentalcar.RentalCarPickUpLocationTextChangedListener
import app.rentalcar.RentalCarReturnDateSelectedAction
import app.rentalcar.RentalCarReturnLocationClickListener
import app.rentalcar.RentalCarReturnLocationTextChangedListener
import app.rentalcar.RentalCarSaveClickListener
import app.rentalcar.RentalCarSelectedItemAction
import app.ui.base.AnimationStateHolder
import booking.model.AddRentalCarPresentationModel
import booking.model.AddRentalCarPresentationModel.DateField
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarView
import transport.mapping.SuggestionItemFactory
import ui.padding.Padding
import javax.inject.Inject

/**
 * Manual rental-car form: pick-up and return locations (with place autocomplete and recent
 * searches), pick-up and return times and an optional confirmation number. The presenter owns the
 * model; this fragment only renders it.
 */
class AddRentalCarFragment : RentalCarBaseFragment<ListPairBinding>(), RentalCarView {

    /**
     * Cast to AddRentalCarPresenter in onViewCreated; any other bound implementation makes that
     * cast throw ClassCastException.
     */
    @Inject
    lateinit var presenter: RentalCarPresenter

    /**
     * Turns each place suggestion into rows whose click handler calls back with that suggestion.
     */
    @Inject
    lateinit var autocompleteSuggestionMapper: SuggestionItemFactory

    /** Suggestion rows shown under the active search field. */
    val suggestionItems = mutableListOf<ComponentViewModel>()

    /** Position of the error placeholder in the form list. */
    var suggestionsPosition = 0

    /** Contextual errors shown in the form's error placeholder. */
    val errorItems = mutableListOf<ComponentViewModel>()

    /** Pulsating save animation of the current save attempt, if any. */
    var animationStateHolder: AnimationStateHolder? = null

    val stateHolder: AnimationStateHolder?
        get() = animationStateHolder

    /** False while the save button is disabled. */
    var isSaveEnabled = true
        /**
         * Only setButtonsEnabled changes this, which keeps it equal to the save button's enabled
         * flag.
         */
        private set

    /**
     * Created once per view in onViewCreated and reused by every list build, so their searchText
     * carries across renders. Reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickUpSearchField: ComponentSearchFieldViewModel
    private lateinit var returnSearchField: ComponentSearchFieldViewModel
    private lateinit var buttonComponentAdapter: ComponentListAdapter
    private lateinit var saveButton: ButtonViewModel

    override fun getScreenName(): String = "Add Rental Car"

    /**
     * The layout root is cast to ConstraintLayout and paired with the button list and the form
     * list, which both come from the layout.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListPairBinding {
        val view = inflater.inflate(R.layout.fragment_add_rental_car, container, false)
        val buttons = view.findViewById<RecyclerView>(R.id.buttonsRecyclerView)
        val components = view.findViewById<RecyclerView>(R.id.componentsRecyclerView)
        return ListPairBinding(view as ConstraintLayout, buttons, components)
    }

    override val recyclerView: RecyclerView
        get() = binding.secondList

    /**
     * The fields and the button are set up before the presenter is asked to refresh at the end, so
     * any view callback it makes finds them initialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Toolbar back runs the reset action rather than closing; the system back callback below
        // does the same.
        setupBackButton(RentalCarFormResetAction(this))

        // Inside the text listener, this is the lambda's receiver, not the fragment, which is why
        // the fragment is named explicitly.
        pickUpSearchField = ComponentSearchFieldViewModel(
            id = "PickUpLocation",
            label = getString(R.string.PickUpLocation),
            hintSearchText = getString(R.string.SearchLocation),
            searchText = null,
            icon = R.drawable.rm_icon_location_pin,
            onClickListener = RentalCarPickUpLocationClickListener(this),
            textChangedListener = { RentalCarPickUpLocationTextChangedListener(this@AddRentalCarFragment).invoke(this) }
        )
        returnSearchField = ComponentSearchFieldViewModel(
            id = "ReturnLocation",
            label = getString(R.string.ReturnLocation),
            hintSearchText = getString(R.string.SearchLocation),
            searchText = null,
            icon = R.drawable.rm_icon_location_pin,
            onClickListener = RentalCarReturnLocationClickListener(this),
            textChangedListener = { RentalCarReturnLocationTextChangedListener(this@AddRentalCarFragment).invoke(this) }
        )

        // Save runs RentalCarSaveClickListener on this fragment. setButtonsEnabled toggles this
        // same instance.
        saveButton = ButtonViewModel(
            id = "AddToTimeline",
            text = getString(R.string.add_to_timeline),
            textColor = context.getColor(R.color.white),
            kind = ButtonViewModel.ButtonKind.SolidKind(context.getColor(R.color.ButtonColor)),
            size = ButtonViewModel.ButtonSize.Large,
            action = RentalCarSaveClickListener(this)
        )
        buttonComponentAdapter = ComponentListAdapter(context)
        binding.firstList.layoutManager = LinearLayoutManager(context)
        binding.firstList.adapter = buttonComponentAdapter

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            RentalCarFormResetAction(this@AddRentalCarFragment).invoke()
        }
        (presenter as AddRentalCarPresenter).refreshView()
    }

    /**
     * Ends the hosting activity instead of popping the navigation back stack.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * A missing pick-up time is shown as now, and a missing return time as now plus one day; this
     * is for display only and the model is not changed. For example, an empty form opened on the
     * 3rd at 10:00 shows pick-up on the 3rd at 10:00 and return on the 4th at 10:00. The
     * confirmation field is rebuilt on each call from the model's text, unlike the two reused
     * location fields.
     */
    fun buildItems(model: AddRentalCarPresentationModel, errorFields: List<DateField>): List<ComponentViewModel> {
        val items = listOf(
            SpaceViewModel("TopSpace", 8),
            pickUpSearchField,
            ComponentDividerViewModel("PickUpDivider"),
            DateFieldViewModel(
                id = "PickUpTime",
                title = getString(R.string.PickUpTime),
                date = model.pickUpDateTime ?: org.joda.time.DateTime.now(),
                icon = R.drawable.rm_icon_car,
                enabled = true,
                kind = DateFieldViewModel.DateKind.DateTime,
                required = errorFields.contains(DateField.PICKUP_DATE),
                dateChangedHandler = { RentalCarPickUpDateSelectedAction(this).invoke(it) }
            ),
            ShadowViewModel("PickUpShadow"),
            SpaceViewModel("ReturnSpace", 8),
            returnSearchField,
            ComponentDividerViewModel("ReturnDivider"),
            DateFieldViewModel(
                id = "ReturnTime",
                title = getString(R.string.ReturnTime),
                date = model.returnDateTime ?: org.joda.time.DateTime.now().plusDays(1),
                icon = R.drawable.rm_icon_car,
                enabled = true,
                kind = DateFieldViewModel.DateKind.DateTime,
                required = errorFields.contains(DateField.RETURN_DATE),
                dateChangedHandler = { RentalCarReturnDateSelectedAction(this).invoke(it) }
            ),
            ShadowViewModel("ReturnShadow"),
            ComponentListViewModel("ErrorPlaceholder", errorItems.toList()),
            TextViewModel(
                id = "OptionalText",
                text = getString(R.string.Optional),
                textStyle = R.style.DSFontL2,
                textColor = R.color.SupportText,
                padding = Padding(24, 24, 24, 16)
            ),
            ComponentSearchFieldViewModel(
                id = "ConfirmationNumber",
                label = getString(R.string.ConfirmationNumber),
                hintSearchText = null,
                searchText = model.confirmationNumber,
                icon = null,
                onClickListener = null,
                textChangedListener = { RentalCarNotesTextChangedListener(this@AddRentalCarFragment).invoke(this) }
            ),
            ShadowViewModel("ConfirmationShadow"),
            SpaceViewModel("BottomSpace", 24)
        )
        // Records the index of the error placeholder, which is 10 in the list above.
        suggestionsPosition = items.indexOfFirst { it.id == "ErrorPlaceholder" }
        return items
    }

    fun updateItems(items: List<ComponentViewModel>) {
        submitItems(items)
    }

    /**
     * Marks any running save animation as failed. The full form then replaces whatever was shown,
     * including a suggestion list, and the save button is shown and enabled.
     */
    fun showForm(model: AddRentalCarPresentationModel, errorFields: List<DateField>) {
        animationStateHolder?.markFail()
        updateItems(buildItems(model, errorFields))
        setButtonsEnabled(true, true)
    }

    fun showItems(model: AddRentalCarPresentationModel, errorFields: List<DateField>) =
        showForm(model, errorFields)

    /**
     * Changes the shared field instances and asks the base adapter, if one exists, to rebind every
     * row. The new text then shows without submitting a new list.
     */
    fun showLocations(pickUpLocation: String?, returnLocation: String?) {
        pickUpSearchField.searchText = pickUpLocation
        returnSearchField.searchText = returnLocation
        adapter?.notifyDataSetChanged()
    }

    /**
     * Calling with false for visible hides the button list and also submits an empty list. For
     * example, a location search passes false, false, while showForm passes true, true.
     */
    fun setButtonsEnabled(visible: Boolean, enabled: Boolean) {
        binding.firstList.isVisible = visible
        isSaveEnabled = enabled
        saveButton.enabled = enabled
        buttonComponentAdapter.submitList(listOfNotNull(saveButton.takeIf { visible }))
        buttonComponentAdapter.notifyItemChanged(0)
    }

    /** Shows suggestions under the search field being edited; a click runs onClick. */
    fun showLocationSuggestions(suggestions: List<PlaceSuggestion>, onClick: (PlaceSuggestion) -> Unit) {
        // The callback's type picks the field. RentalCarLocationSelectedAction, passed by
        // showReturnLocations, means the return field; any other callback, such as
        // RentalCarSelectedItemAction from showPickUpLocations, means the pick-up field.
        val activeField = when (onClick) {
            is RentalCarLocationSelectedAction -> returnSearchField
            else -> pickUpSearchField
        }
        // Cleared first so rows from an earlier search never mix with the new ones.
        suggestionItems.clear()
        suggestions.forEach { suggestion ->
            suggestionItems += autocompleteSuggestionMapper.buildItems(
                SuggestionItemFactory.Params(suggestion) { onClick(suggestion) }
            )
        }
        // The save button is hidden while a location is being searched.
        setButtonsEnabled(false, false)
        // Replaces the whole form with the active field, a spacer and the suggestion rows. With no
        // suggestions, only the field and the spacer remain.
        submitItems(
            listOf(
                activeField,
                ComponentListViewModel("AutocompleteSuggestions", listOf<ComponentViewModel>(SpaceViewModel("SuggestionSpace", 16)) + suggestionItems)
            )
        )
    }

    fun showPickUpLocations(suggestions: List<PlaceSuggestion>) =
        showLocationSuggestions(suggestions, RentalCarSelectedItemAction(this))

    fun showReturnLocations(suggestions: List<PlaceSuggestion>) =
        showLocationSuggestions(suggestions, RentalCarLocationSelectedAction(this))

    /**
     * Marks any running save animation as failed and hides the keyboard if the fragment still has
     * a view. It then opens the alert dialog with a rental-car alert carrying the message.
     */
    fun showError(message: String) {
        animationStateHolder?.markFail()
        view?.let(RentalCarHideKeyboardAction)
        val alert = AlertModel.StandardWithRandomTitle(
            R.drawable.ic_poi_rental_car,
            requireContext().getColor(R.color.CarRentalColor),
            message
        )
        findNavController().navigate(ActionAddRentalCarFragmentToAlertFragment(alert))
    }
}
