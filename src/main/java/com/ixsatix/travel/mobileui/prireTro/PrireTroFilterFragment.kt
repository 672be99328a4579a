/*
 * Shows a screen of transport route filter and sort options as a list of component view models fed
 * to a recycler view. onViewCreated reads the filter from the navigation arguments, maps it to a
 * presentation model, stores it on the injected presenter and then has showFilters build chips and
 * segmented buttons from that model. Each chip or segment callback records an analytics event and
 * writes the choice back to the presenter, either into its filters object or through its setters,
 * so the presenter holds the state the user edits. A back press, whether from the system or the
 * on-screen back button, reaches one callback that runs the presenter's applyFilters.
 */
package com.ixsatix.travel.mobileui.prireTro

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.timeline4.TimelineEvent
import app.binding.ScrollableCircularIconBinding
import app.component.ChipGroupViewModel
import app.component.ChipViewModel
import app.component.DividerViewModel
import app.component.SegmentedButtonViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView
import app.alvemex.PrireTroFilterPresentationModel as PrireTroFilterModel
import app.alvemex.PrireTroFilterPresenter
import app.alvemex.PrireTroFilterPresenterImpl
import app.alvemex.PrireTroFilterView
import app.icons.VehicleIcons
import app.icons.VehicleLabels
import transport.mapping.PrireTroFilterMapper
import app.priretro.nav.BasePrireTroFilterFragment
import app.priretro.nav.PrireTroFilterFragmentArgs
import ui.padding.Padding
import timeline.TimelineSliceCategory
import com.ixsatix.travel.mobileui.prireTro.TransportSuggestionVehicleNames
import app.transport.track
import javax.inject.Inject

/**
 * Acts both as the screen's fragment and as the presenter-facing interface. The binding,
 * analyticsRepo and submitItems come from BasePrireTroFilterFragment, so they are usable only once
 * the base class has created the view.
 */
@Suppress("TooManyFunctions")
class PrireTroFilterFragment :
    BasePrireTroFilterFragment<ScrollableCircularIconBinding>(),
    PrireTroFilterPresenter {

    /**
     * Used only in onViewCreated, to turn the navigation argument's filter into the presentation
     * model that the screen and the presenter share.
     */
    @Inject
    lateinit var filterMapper: PrireTroFilterMapper

    /**
     * Declared as PrireTroFilterView, but every use casts it to PrireTroFilterPresenterImpl. Any
     * other injected implementation throws ClassCastException on the first cast, which happens in
     * onViewCreated.
     */
    @Inject
    lateinit var transportPresenter: PrireTroFilterView

    /**
     * Builds the view binding by hand. missingId is advanced only after each lookup succeeds, so
     * the exception names the first required view that is absent. For example, if backButton is
     * found but componentsRecyclerView is not, the message names componentsRecyclerView. The
     * layout root must be a ScrollView, or the cast fails.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ScrollableCircularIconBinding {
        val view = inflater.inflate(R.layout.fragment_ground_transport_filter, group, false)
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<CircularIconView>(view, R.id.backButton)
        if (backButton != null) {
            missingId = R.id.componentsRecyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            if (recyclerView != null) {
                return ScrollableCircularIconBinding(view as ScrollView, backButton, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Read through binding on every access, so it is valid only while the view binding exists.
     */
    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    @Suppress("MagicNumber")
    override fun showFilters(model: PrireTroFilterModel) {
        // Pre-sized to the number of available filters. Exactly one chip is added per entry, in
        // the model's order, and one "shown" analytics event is tracked per chip every time
        // showFilters runs.
        val chips = ArrayList<ChipViewModel>(model.availableFilters.count()).also {
            model.availableFilters.forEach { vehicleKind ->
                analyticsRepo.track(TimelineEvent.Reply.FilterChipShown(vehicleKind.name))

                // This when is an exhaustive expression over VehicleEnterpriseType, so a new enum
                // value stops compilation until it gets a branch here and in the label mapping
                // below. The chosen category only decides which icon and colour VehicleIcons
                // returns for the chip.
                val kind = when (vehicleKind) {
                    VehicleEnterpriseType.UBER -> TimelineSliceCategory.Activity2.Nature
                    VehicleEnterpriseType.BICYCLE -> TimelineSliceCategory.Activity2.Restaurant
                    VehicleEnterpriseType.ANIMAL -> TimelineSliceCategory.Activity2.Hotel
                    VehicleEnterpriseType.FOOT -> TimelineSliceCategory.Activity2.Event2
                    VehicleEnterpriseType.FERRY -> TimelineSliceCategory.Activity2.Tour
                    VehicleEnterpriseType.SUBWAY -> TimelineSliceCategory.Activity2.Shopping
                    VehicleEnterpriseType.CABLECAR -> TimelineSliceCategory.Activity2.Rental
                    VehicleEnterpriseType.TRAM -> TimelineSliceCategory.Activity2.Sport
                    VehicleEnterpriseType.TRAIN -> TimelineSliceCategory.Activity2.Gallery
                    VehicleEnterpriseType.TOWNCAR -> TimelineSliceCategory.Activity2.Theatre
                    VehicleEnterpriseType.SHUTTLE -> TimelineSliceCategory.Activity2.Nightlife
                    VehicleEnterpriseType.RIDESHARE -> TimelineSliceCategory.Activity2.Beach
                    VehicleEnterpriseType.TAXI -> TimelineSliceCategory.Activity2.Landmark
                    VehicleEnterpriseType.BUS -> TimelineSliceCategory.Activity2.Flight
                    VehicleEnterpriseType.CAR -> TimelineSliceCategory.Activity2.Parking
                    VehicleEnterpriseType.HELICOPTER -> TimelineSliceCategory.Activity2.Museum
                    VehicleEnterpriseType.PLANE -> TimelineSliceCategory.Activity2.Park
                    VehicleEnterpriseType.UNKNOWN -> TimelineSliceCategory.Activity2.Other
                }
                val iconAndColor = VehicleIcons.iconAndColorForKind(kind)
                // Maps each vehicle type to the label kind of the same name. The resulting label
                // is lowercased before it becomes the chip text.
                val labelKind = when (vehicleKind) {
                    VehicleEnterpriseType.UNKNOWN -> TransportSuggestionVehicleNames.Vehicle.Kind.UNKNOWN
                    VehicleEnterpriseType.PLANE -> TransportSuggestionVehicleNames.Vehicle.Kind.PLANE
                    VehicleEnterpriseType.HELICOPTER -> TransportSuggestionVehicleNames.Vehicle.Kind.HELICOPTER
                    VehicleEnterpriseType.CAR -> TransportSuggestionVehicleNames.Vehicle.Kind.CAR
                    VehicleEnterpriseType.BUS -> TransportSuggestionVehicleNames.Vehicle.Kind.BUS
                    VehicleEnterpriseType.TAXI -> TransportSuggestionVehicleNames.Vehicle.Kind.TAXI
                    VehicleEnterpriseType.RIDESHARE -> TransportSuggestionVehicleNames.Vehicle.Kind.RIDESHARE
                    VehicleEnterpriseType.SHUTTLE -> TransportSuggestionVehicleNames.Vehicle.Kind.SHUTTLE
                    VehicleEnterpriseType.TOWNCAR -> TransportSuggestionVehicleNames.Vehicle.Kind.TOWNCAR
                    VehicleEnterpriseType.TRAIN -> TransportSuggestionVehicleNames.Vehicle.Kind.TRAIN
                    VehicleEnterpriseType.TRAM -> TransportSuggestionVehicleNames.Vehicle.Kind.TRAM
                    VehicleEnterpriseType.CABLECAR -> TransportSuggestionVehicleNames.Vehicle.Kind.CABLECAR
                    VehicleEnterpriseType.SUBWAY -> TransportSuggestionVehicleNames.Vehicle.Kind.SUBWAY
                    VehicleEnterpriseType.FERRY -> TransportSuggestionVehicleNames.Vehicle.Kind.FERRY
                    VehicleEnterpriseType.FOOT -> TransportSuggestionVehicleNames.Vehicle.Kind.FOOT
                    VehicleEnterpriseType.ANIMAL -> TransportSuggestionVehicleNames.Vehicle.Kind.ANIMAL
                    VehicleEnterpriseType.BICYCLE -> TransportSuggestionVehicleNames.Vehicle.Kind.BICYCLE
                    VehicleEnterpriseType.UBER -> TransportSuggestionVehicleNames.Vehicle.Kind.UBER
                }
                val vehicleKindLabel = VehicleLabels.kindLabel(requireContext(), labelKind)

                // The chip id is the enum name, so ids stay unique as long as availableFilters has
                // no duplicates. A chip starts selected if its kind is in model.selectedFilters.
                it.add(
                    ChipViewModel(
                        id = vehicleKind.name,
                        icon = iconAndColor.icon,
                        text = vehicleKindLabel.lowercase(),
                        iconColor = requireContext().getColor(iconAndColor.color),
                        selected = model.selectedFilters.contains(vehicleKind),
                        onChecked = { checked ->
                            analyticsRepo.track(TimelineEvent.Reply.FilterChipTapped(vehicleKind.name, checked))

                            val presenter = transportPresenter as PrireTroFilterPresenterImpl
                            when (checked) {
                                // Toggling a chip edits the presenter's selectedFilters in place
                                // and does not rebuild the list. The chip's own checked state is
                                // what the user sees until showFilters runs again.
                                true -> presenter.filters.selectedFilters.add(vehicleKind)
                                false -> presenter.filters.selectedFilters.remove(vehicleKind)
                            }
                        }
                    )
                )
            }
        }
        // Fixed top section, in screen order: title, subtitle, the chip group, spacing and a
        // divider with zero padding on all four sides.
        val header = listOf(
            TextViewModel(
                id = "title",
                text = getString(R.string.filter_n_sort),
                styleRes = R.style.DSFontH3,
                colorRes = R.color.MainText
            ),
            SpaceViewModel(id = "titlespace", size = 32),
            TextViewModel(
                id = "subtitle",
                text = getString(R.string.FilterOnMeansOfPrireTro),
                styleRes = R.style.DSFontL2,
                colorRes = R.color.SupportText,
            ),
            SpaceViewModel(id = "subtitlespace", size = 16),
            ChipGroupViewModel(
                id = "filtergroup",
                chips = chips,
            ),
            SpaceViewModel(id = "topspace", size = 40),
            DividerViewModel(
                id = "divider",
                colorRes = R.color.Divider,
                backgroundRes = android.R.color.transparent,
                padding = Padding(0, 0, 0, 0)
            ),
            SpaceViewModel(id = "topspace", size = 40),
        )

        // Three sort segments. selected is true only for the segment equal to model.sorting.
        // Recommended is the only one whose text is lowercased and whose click tracks no analytics
        // event. Every click goes through setSortOption rather than writing filters directly.
        val sortingSegments = listOf(
            SegmentedButtonViewModel.Segment(
                icon = R.drawable.rm_icon_recommended_outlined,
                text = "${getString(R.string.Recommended).lowercase()}",
                selected = model.sorting == PrireTroFilterModel.SortOption.Recommended,
                onClick = { (transportPresenter as PrireTroFilterPresenterImpl).setSortOption(PrireTroFilterModel.SortOption.Recommended) }
            ),
            SegmentedButtonViewModel.Segment(
                icon = R.drawable.rm_icon_fast,
                text = "${getString(R.string.Fastest)}",
                selected = model.sorting == PrireTroFilterModel.SortOption.Fastest,
                onClick = {
                    analyticsRepo.track(TimelineEvent.Reply.RouteShared)
                    (transportPresenter as PrireTroFilterPresenterImpl)
                        .setSortOption(PrireTroFilterModel.SortOption.Fastest)
                }
            ),
            SegmentedButtonViewModel.Segment(
                icon = R.drawable.rm_icon_corporatecreditcard,
                text = "${getString(R.string.Cheapest)}",
                selected = model.sorting == PrireTroFilterModel.SortOption.Cheapest,
                onClick = {
                    analyticsRepo.track(TimelineEvent.Reply.RouteDeselected)
                    (transportPresenter as PrireTroFilterPresenterImpl)
                        .setSortOption(PrireTroFilterModel.SortOption.Cheapest)
                }
            ),
        )
        // The label is built by an exhaustive when over SortOption, so it always names the current
        // sort with that option highlighted.
        val sort = listOf(
            TextViewModel(id = "fastestcheapest", text = when (model.sorting) {
                PrireTroFilterModel.SortOption.Recommended -> buildHighlightedLabel(R.string.SortOnRoutes, R.string.Recommended)
                PrireTroFilterModel.SortOption.Fastest -> buildHighlightedLabel(R.string.SortOnRoutes, R.string.Fastest)
                PrireTroFilterModel.SortOption.Cheapest -> buildHighlightedLabel(R.string.SortOnRoutes, R.string.Cheapest)
            }, styleRes = R.style.DSFontL2, colorRes = R.color.SupportText),
            SpaceViewModel(id = "sorting-top", size = 16),
            SegmentedButtonViewModel(
                id = "sortingsegments",
                segments = sortingSegments,
            ),
            SpaceViewModel(id = "sorting-bottom", size = 24),
        )

        // Unlike sorting and distance, the walk segments assign presenter.filters.walk directly
        // instead of calling a setter.
        val walkSegments = listOf(
            SegmentedButtonViewModel.Segment(
                icon = null,
                text = getString(R.string.WalkMore),
                selected = model.walk == PrireTroFilterModel.WalkPreference.More,
                onClick = {
                    analyticsRepo.track(TimelineEvent.Reply.RoutePinned)

                    (transportPresenter as PrireTroFilterPresenterImpl)
                        .filters.walk = PrireTroFilterModel.WalkPreference.More
                }
            ),
            SegmentedButtonViewModel.Segment(
                icon = null,
                text = getString(R.string.WalkLess),
                selected = model.walk == PrireTroFilterModel.WalkPreference.Less,
                onClick = {
                    analyticsRepo.track(TimelineEvent.Reply.RouteFiltered)

                    (transportPresenter as PrireTroFilterPresenterImpl)
                        .filters.walk = PrireTroFilterModel.WalkPreference.Less
                }
            ),
        )
        // The walk section is built but not part of the submitted items
        val walk = listOf(
            TextViewModel(id = "walkmoreless", text = if (model.walk == PrireTroFilterModel.WalkPreference.More) {
                // The else branch covers every value other than More, so any other walk preference
                // is labelled as WalkLess.
                buildHighlightedLabel(R.string.SortRoutesThatMakeMe, R.string.WalkMore)
            } else {
                buildHighlightedLabel(R.string.SortRoutesThatMakeMe, R.string.WalkLess)
            }, styleRes = R.style.DSFontL2, colorRes = R.color.SupportText),
            SpaceViewModel(id = "walk-top", size = 16),
            SegmentedButtonViewModel(id = "walksegments", segments = walkSegments),
            SpaceViewModel(id = "walk-bottom", size = 24),
        )
        // Kilometres is selected only for Metric and Miles only for Imperial. Each click tracks an
        // event and then calls setDistanceUnit on the presenter.
        val distanceSegments = listOf(
            SegmentedButtonViewModel.Segment(
                icon = null,
                text = "${getString(R.string.Kilometres)}",
                selected = model.distanceUnit == DistanceUnit.Metric,
                onClick = {
                    analyticsRepo.track(TimelineEvent.Reply.RouteExpanded)

                    (transportPresenter as PrireTroFilterPresenterImpl)
                        .setDistanceUnit(DistanceUnit.Metric)
                }
            ),
            SegmentedButtonViewModel.Segment(
                icon = null,
                text = "${getString(R.string.Miles)}",
                selected = model.distanceUnit == DistanceUnit.Imperial,
                onClick = {
                    analyticsRepo.track(TimelineEvent.Reply.RouteReset)

                    (transportPresenter as PrireTroFilterPresenterImpl)
                        .setDistanceUnit(DistanceUnit.Imperial)
                }
            )
        )
        val distance = listOf(
            TextViewModel(id = "distance-title", text = if (model.distanceUnit == DistanceUnit.Metric) {
                // Any unit other than Metric falls through to the Miles label.
                buildHighlightedLabel(R.string.ShowDistancesIn, R.string.Kilometres)
            } else {
                buildHighlightedLabel(R.string.ShowDistancesIn, R.string.Miles)
            }, styleRes = R.style.DSFontL2, colorRes = R.color.SupportText),
            SpaceViewModel(id = "distance", size = 16),
            SegmentedButtonViewModel(id = "distancesegments", segments = distanceSegments),
        )

        // These four events are tracked on every call, after all sections are built and before the
        // items are submitted.
        analyticsRepo.track(TimelineEvent.Reply.RouteSaved)
        analyticsRepo.track(TimelineEvent.Reply.RouteSelected)
        analyticsRepo.track(TimelineEvent.Reply.RouteHidden)
        analyticsRepo.track(TimelineEvent.Reply.RouteCollapsed)

        // The order of this concatenation is the order of rows on screen: header, sort section,
        // distance section, then a closing space.
        submitItems(
            header +
                sort +
                distance +
                SpaceViewModel(id = "endspace", size = 20)
        )
    }

    /**
     * Formats the pattern with the lowercased placeholder text and then colours that text with
     * MainText. For example, with a pattern "Sort routes by %1$s" and the placeholder "Fastest",
     * the string is "Sort routes by fastest"; indexOf returns 15 and the span covers 15 to 22.
     * Only the first occurrence of the phrase is coloured.
     */
    @Suppress("SpreadOperator")
    fun buildHighlightedLabel(
        @StringRes patternId: Int,
        @StringRes placeholderId: Int,
    ) = SpannableString(
        getString(
            patternId,
            getString(placeholderId).lowercase()
        )
    )
        .apply {
            val color = requireContext().getColor(R.color.MainText)
            // The phrase is lowercased in the same way as the format argument, so indexOf looks
            // for exactly the text that was inserted.
            val phrases = arrayOf(getString(placeholderId).lowercase())
            phrases.forEach { phrase ->
                val start = indexOf(phrase)
                val end = start + phrase.length

                // A flag value of 0 applies no inclusive or exclusive span flags.
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    0
                )
            }
        }

    /**
     * Order matters here: transitions are set first, then the model is built from the arguments
     * and handed to the presenter before any UI is shown, and back handling is wired last.
     */
    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)

        // The same slide_right transition is inflated separately for entering and exiting.
        val inflater = TransitionInflater.from(requireContext())
        this.enterTransition = inflater.inflateTransition(R.transition.slide_right)
        this.exitTransition = inflater.inflateTransition(R.transition.slide_right)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = PrireTroFilterFragmentArgs.fromBundle(requireArguments())

        val filter = args.filter
        val model = filterMapper.toModel(filter)

        (transportPresenter as PrireTroFilterPresenterImpl).run {
            // filters must be assigned before showFilters runs, because the chip and segment
            // callbacks built there write into the presenter's filters. The presenter's view must
            // be this fragment type, or the cast on the next line fails.
            filters = model
            (this.view as PrireTroFilterFragment).showFilters(model)
        }

        // Routes through the dispatcher rather than popping directly, so the on-screen button
        // reaches the same callback as a system back press.
        binding.vBackButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Because it is bound to viewLifecycleOwner, the callback is removed when the view is
        // destroyed. While it is enabled, it takes over back presses, so the dispatcher's default
        // back handling does not run and applyFilters decides what happens next.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (transportPresenter as PrireTroFilterPresenterImpl).applyFilters()
        }
    }

    /**
     * A fixed name handed back to the base class.
     */
    override fun getScreenName() = "Transport filter"

    /** Closes the filter screen without applying the filters. */
    override fun close() {
        // Removes the fragment through the activity's support fragment manager without adding the
        // change to the back stack. commit schedules the removal to happen later rather than at
        // once.
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }
}
