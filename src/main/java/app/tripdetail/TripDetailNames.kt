package app.tripdetail

import app.evvenex.EvveNexDependencies
import app.flight.model.HomeSection
import app.mapper.TravelModeMapper
import app.place2.PlaceCategory
import app.stay.StayPosition
import app.trip.timeline.PlaceKind
import binding.ActivityDetailTripBinding
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import org.joda.time.DateTime
import app.util2.isSameDay as sameDayAs

/* The trip detail binding (ActivityDetailTripBinding) under the subscriber's names. */
internal val ActivityDetailTripBinding.menuButton get() = moreButton
internal val ActivityDetailTripBinding.label get() = titleView
internal val ActivityDetailTripBinding.headerBlock get() = departureDateView
internal val ActivityDetailTripBinding.titleBlock get() = arrivalDateView
internal val ActivityDetailTripBinding.secondRecycler get() = travelDaysRecyclerView

internal var RoadmapTextBlock.firstText: String?
    get() = firstTextView?.text?.toString()
    set(value) = setFirstText(value)

/** The screen's analytics listener and its trip list adapter. */
internal val TripDetailActivity.tracker get() = analytics
internal val TripDetailActivity.travelDayAdapter get() = navigator

internal fun isSameDay(dateTime: DateTime, other: DateTime): Boolean = dateTime.sameDayAs(other)

/** A place item's kind: its category as the timeline's place section. */
internal val StayPosition.Categorized.placeType: PlaceCategory get() = category
internal val EvveNexDependencies.placeCategoryMapper: TravelModeMapper get() = travelModeMapper
internal fun TravelModeMapper.toPlaceCategory(category: PlaceCategory): HomeSection = toPresentation(category)
internal fun PlaceKind.Companion.Category(section: HomeSection): PlaceKind = PlaceKind.Place(section)

/** The city safety result observer (R8 name of EvveNexObserver at the subscriber). */
internal typealias FourthActionSemantics = EvveNexObserver

/** The trip header as the subscriber builds it: id and the trip's first and last day. */
internal fun TripDetailsPresentationModel(
    id: String,
    name: String,
    startDate: DateTime,
    endDate: DateTime,
    travelMonths: List<trip.TripDetailsPresentationModel.Month>
) = trip.TripDetailsPresentationModel(id, name, startDate, endDate, travelMonths)

internal val trip.TripDetailsPresentationModel.startDate: DateTime get() = departureDate
internal val trip.TripDetailsPresentationModel.endDate: DateTime get() = arrivalDate

/* The city safety section's views under the observer's names. */
internal val ActivityDetailTripBinding.footer get() = evveNexView
internal val ActivityDetailTripBinding.container get() = evveNexInfoView
internal val ActivityDetailTripBinding.frame get() = evveNexLoaderView
internal val ActivityDetailTripBinding.firstRecycler get() = evveNexRecyclerView

internal fun TripDetailActivity.eventTracker() = analytics

/** The trip detail screen's view contract. */
internal typealias TripDetailView = TripDetailPresenterFactory

/** The city safety (EvveNex) section is the risk and safety feature of the app configuration. */
internal val app.config.AppConfigurationModel.Features.wave get() = riskAndSafety
internal val app.config.AppConfigurationModel.Features.Feature.RiskAndSafety.evveNex: Boolean get() = enabled
