/*
 * Builds the add-place screen from the place in the navigation argument. onViewCreated seeds the
 * presenter's presentation model with that place and a default time slot, then renders the form.
 * The screen has two lists: the first holds only the save button; the second holds the name, two
 * date fields and a placeholder for errors queued in errorComponents. Date changes and save go
 * through actions built on this fragment. renderPlace, showPlace and showErrors redraw both lists,
 * enabling or disabling the fields and the button together. Back press and the toolbar back button
 * both run CloseFragmentAction.
 */
package com.ixsatix.travel.mobileui.addManual.place

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import addplace.AddPlacePresentationModel
import addplace.nav.AddPlaceBaseFragment
import addplace.nav.AddPlaceFragmentArgs
import addplace.nav.CloseFragmentAction
import addplace.nav.SaveButtonClickAction
import addplace.nav.SetEndTimeAction
import addplace.nav.SetStartTimeAction
import app.addplace.presentation.AddPlacePresenter
import app.addplace.presentation.AddPlacePresenterContract
import app.addplace.presentation.AddPlaceView
import app.binding.ListPairBinding
import app.component.ButtonViewModel
import app.component.ComponentDividerViewModel
import app.component.ComponentListViewModel
import app.component.ComponentViewModel
import app.component.DateFieldViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.icons.MapIcons
import app.listing.ComponentListAdapter
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper
import org.joda.time.DateTime
import timeline.TimelineSliceCategory
import ui.padding.Padding
import javax.inject.Inject

/**
 * Adds a place (restaurant, museum, ...) picked elsewhere to the timeline: the place is fixed and
 * only the start and end times are chosen.
 */
class AddPlaceFragment : AddPlaceBaseFragment<ListPairBinding>(), AddPlaceView {

    /**
     * Cast to AddPlacePresenter in several places; any other bound implementation makes those
     * casts throw ClassCastException.
     */
    @Inject
    lateinit var presenter: AddPlacePresenterContract

    /**
     * navArgs reads the fragment's arguments on first access, so this must not be touched before
     * the arguments are set.
     */
    private val args by navArgs<AddPlaceFragmentArgs>()

    /** Contextual errors shown under the date fields. */
    val errorComponents = mutableListOf<ComponentViewModel>()

    /** Save animation of the current attempt, if any. */
    var animationState: AnimationStateHolder? = null

    val statusIndicator: AnimationStateHolder?
        get() = animationState

    /** The place being added, for analytics. */
    val place: TimelineEvent.AddToTimeline.AddPlaceType
        get() = object : TimelineEvent.AddToTimeline.AddPlaceType {
            // A new object is built on every read of place, taking the type from the navigation
            // argument each time.
            override val placeType: PlaceViewCategory = args.placeViewModel.type
        }

    private lateinit var buttonComponentAdapter: ComponentListAdapter
    private lateinit var saveButton: ButtonViewModel

    override fun getScreenName(): String = "Add Place"

    /**
     * Inflates the layout by hand and pairs its root with the two lists. The cast requires the
     * layout root to be a ConstraintLayout.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListPairBinding {
        val view = inflater.inflate(R.layout.fragment_add_place, container, false)
        val buttons = view.findViewById<RecyclerView>(R.id.buttonsRecyclerView)
        val components = view.findViewById<RecyclerView>(R.id.componentsRecyclerView)
        return ListPairBinding(view as ConstraintLayout, buttons, components)
    }

    /**
     * The base class gets the second list, which holds the form; the first list holds only the
     * save button.
     */
    override val recyclerView: RecyclerView
        get() = binding.secondList

    /**
     * Category of this screen, used for the status bar colour and the start field's icon.
     */
    fun itemType(): TimelineSliceCategory = TimelineSliceCategory.Place(args.placeViewModel.type)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        setupBackButton(CloseFragmentAction(this))
        setStatusBarColorRes(MapIcons.getItemColorRes(itemType()))

        // Each view creation overwrites the presenter's model with this place and a fresh slot, so
        // any dates picked before the view was recreated are replaced. For example, at 14:37 the
        // slot becomes 15:00–16:00, and at 23:10 it rolls into the next day as 00:00–01:00.
        val place = args.placeViewModel
        // The default visit starts at the next full hour and lasts one hour.
        val start = DateTime.now().withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).plusHours(1)
        (presenter as AddPlacePresenter).presentationModel = AddPlacePresentationModel(
            name = place.name,
            location = CoordinateMapper.toPresentationModel(place.location),
            type = PlaceCategoryMapper.toPresentationModel(place.type),
            startDateTime = start,
            endDateTime = start.plusHours(1),
            externalId = place.externalId,
            phone = place.phone,
            website = place.website,
            address = place.address?.let { AddressMapper.toPresentationModel(it) },
            summary = place.summary,
            rating = place.rating,
            userRatingsTotal = place.userRatingsTotal,
            descriptionText = place.descriptionText,
            copyright = place.copyright,
            photoUrls = place.photoUrls
        )

        // Save runs SaveButtonClickAction on this fragment. updateButton later toggles this same
        // instance's enabled flag and resubmits it.
        saveButton = ButtonViewModel(
            id = "AddToTimeline",
            text = getString(R.string.add_to_timeline),
            textColor = context.getColor(R.color.white),
            kind = ButtonViewModel.ButtonKind.SolidKind(context.getColor(R.color.ButtonColor)),
            size = ButtonViewModel.ButtonSize.Large,
            action = SaveButtonClickAction(this)
        )
        buttonComponentAdapter = ComponentListAdapter(context)
        binding.firstList.layoutManager = LinearLayoutManager(context)
        binding.firstList.adapter = buttonComponentAdapter

        // Tied to the view lifecycle, so the callback is removed along with the view. System back
        // closes the screen the same way the toolbar back button does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            CloseFragmentAction(this@AddPlaceFragment).invoke()
        }
        // Reports that the screen was shown, with the place type read through place.
        analyticsRepo.onResultReceived(TimelineEvent.AddToTimeline.AddToTimelineShown(this.place))
        // The first render is enabled, which also clears any errors still held in errorComponents.
        renderPlace((presenter as AddPlacePresenter).presentationModel, true)
    }

    /**
     * Ends the hosting activity instead of popping the navigation back stack.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * Builds the form list in a fixed order. errorFields decides which date fields are marked
     * required. The placeholder takes a copy of errorComponents at call time, so errors added
     * later appear only after another render.
     */
    private fun buildComponents(
        model: AddPlacePresentationModel,
        enabled: Boolean,
        errorFields: List<AddPlacePresentationModel.DateType>
    ): List<ComponentViewModel> = listOf(
        TextViewModel(
            id = "PlaceName",
            text = model.name,
            textStyle = R.style.DSFontL1,
            textColor = R.color.MainText,
            padding = Padding(24, 24, 24, 16)
        ),
        ComponentDividerViewModel("NameDivider"),
        DateFieldViewModel(
            id = "StartTime",
            title = getString(R.string.From),
            date = model.startDateTime,
            icon = MapIcons.getItemIconRes(itemType()),
            enabled = enabled,
            kind = DateFieldViewModel.DateKind.DateTime,
            required = errorFields.contains(AddPlacePresentationModel.DateType.START_DATE),
            dateChangedHandler = { SetStartTimeAction(this).invoke(it) }
        ),
        ComponentDividerViewModel("DatesDivider"),
        DateFieldViewModel(
            id = "EndTime",
            title = getString(R.string.Until),
            date = model.endDateTime,
            icon = null,
            enabled = enabled,
            kind = DateFieldViewModel.DateKind.DateTime,
            required = errorFields.contains(AddPlacePresentationModel.DateType.END_DATE),
            dateChangedHandler = { SetEndTimeAction(this).invoke(it) }
        ),
        ShadowViewModel("DatesShadow"),
        ComponentListViewModel("ErrorPlaceholder", errorComponents.toList()),
        SpaceViewModel("BottomSpace", 24)
    )

    /** Shows the form; enabled=false while a save is running. */
    fun renderPlace(model: AddPlacePresentationModel, enabled: Boolean) {
        // Errors are cleared only on an enabled render, so a disabled render during a save keeps
        // them. No date field is flagged on either path.
        if (enabled) errorComponents.clear()
        submitItems(buildComponents(model, enabled, emptyList()))
        updateButton(enabled)
    }

    fun showPresentationModel(model: AddPlacePresentationModel, enabled: Boolean) = renderPlace(model, enabled)

    /** Shows the form again after a failed save, with the error messages already queued. */
    fun showPlace(model: AddPlacePresentationModel, errorFields: List<AddPlacePresentationModel.DateType>) {
        (presenter as AddPlacePresenter).mode.mode = app.addplace.presentation.AddPlaceMode.Kind.Normal
        // Redraws the form enabled with the failing date fields flagged. errorComponents is not
        // cleared here, so the queued messages appear in the placeholder.
        submitItems(buildComponents(model, true, errorFields))
        updateButton(true)
    }

    /**
     * Marks the current save animation as failed, if one was started, before showing the form with
     * its errors.
     */
    fun showErrors(model: AddPlacePresentationModel, errorFields: List<AddPlacePresentationModel.DateType>) {
        animationState?.markFail()
        showPlace(model, errorFields)
    }

    /**
     * Shows the button list again in case it was hidden. saveButton is changed in place and
     * submitted again, so item 0 is refreshed explicitly to rebind it with the new enabled state.
     */
    private fun updateButton(enabled: Boolean) {
        binding.firstList.isVisible = true
        saveButton.enabled = enabled
        buttonComponentAdapter.submitList(listOf(saveButton))
        buttonComponentAdapter.notifyItemChanged(0)
    }
}
