/*
 * Turns each trip-edit TimelineItem into a TripEditItemViewModel for the timeline list. One when
 * branch per item kind picks the title string, the subtitle text and the category for the marker
 * icon. Every item first gets a marker shape by comparing its date with today, and MapIcons draws
 * the icon from that shape and category. Reminder, Restaurant and Meeting also get a second icon
 * built from a TripPhase, and Transfer takes both its label and its category from its place type.
 * The mapper holds no state beyond its injected helpers, so calls can come in any order.
 */
package app.itinerary.timeline

import android.content.Context
import android.graphics.drawable.LayerDrawable
import app.icons.MapIcons
import app.icons.PlaceCategoryUi
import app.places.presentation.PlaceViewStateMapper
import app.timeline3.TripPhase
import app.trip.timeline.PlaceKind
import app.trips2.TripEditItemViewModel
import app.tripedit2.TripEditPresentationModel.TimelineItem
import com.emburse.allianz.travel.R
import mobileui.mapper.PlaceCategoryMapper
import org.joda.time.LocalDate
import timeline.MarkerShape
import timeline.TimelineSliceCategory
import javax.inject.Inject

/**
 * context supplies strings and icon drawing for every branch. iconProvider is used only for
 * Transit, and categoryMapper only for Transfer.
 */
class TimelineItemMapper @Inject constructor(
    private val context: Context,
    private val iconProvider: PlaceViewStateMapper,
    private val categoryMapper: PlaceCategoryMapper
) {
    /**
     * Every branch copies timelineItemId and tripId from the input unchanged.
     */
    fun toTimelineItem(presentationModel: TimelineItem): TripEditItemViewModel {
        // The date is compared with today in the device's default time zone. An item dated
        // yesterday counts as past, while one dated today does not.
        val isClosed = presentationModel.date.isBefore(LocalDate.now())
        // Past items get OpenCircle, and items dated today or later get ClosedCircle. For example,
        // yesterday's item gets OpenCircle.
        val markerShape = if (isClosed) MarkerShape.OpenCircle else MarkerShape.ClosedCircle

        // This when is used as a value with no else, so a new TimelineItem subtype will not
        // compile until it has its own branch.
        return when (presentationModel) {
            is TimelineItem.Transit -> {
                // Only in this branch does the item's own timelineItemType choose the icon
                // category, through iconProvider.map.
                val icon = MapIcons.createItemIcon(context, markerShape, iconProvider.map(presentationModel.timelineItemType))
                // The subtitle puts the two places on separate lines. With from "A" and to "B" it
                // reads "A \n <To text> B", keeping the spaces on both sides of the break.
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.TravelingFrom),
                    "${presentationModel.from} \n ${context.getString(R.string.To)} ${presentationModel.to}",
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Accommodation -> {
                // Accommodation and CarRental both use the Unspecified category, so their icons
                // differ only in marker shape, and their title strings set them apart.
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Unspecified)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.CarDropOffAt),
                    presentationModel.vendorName,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.CarRental -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Unspecified)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.CarPickUpAt),
                    presentationModel.vendorName,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Activity2 -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Loading)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.CarServiceBy),
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Arrival -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Weather)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.TrainTo),
                    presentationModel.arrivalStationName,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Excursion -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Accommodation)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.Office),
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Transfer -> {
                // The place type drives both the title text and, through categoryMapper, the Place
                // category wrapped into the icon.
                val placeKindString = PlaceCategoryUi.getPlaceLabel(context, presentationModel.type)
                val place = categoryMapper.toViewModel(presentationModel.type)
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Place(place))
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    placeKindString,
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Tour -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Transit)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.Meeting),
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Reminder -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Unknown)
                // placeKind is fixed to Park here, so the when below always gives
                // TripPhase.CheckOut and icon2 is never null in this branch.
                val placeKind: PlaceKind = PlaceKind.Park
                val phase: TripPhase? = when (placeKind) {
                    PlaceKind.Museum -> TripPhase.CheckIn
                    PlaceKind.Park -> TripPhase.CheckOut
                    PlaceKind.Store -> TripPhase.Stay
                    else -> null
                }
                // The second icon always uses OpenCircle whatever the item's date, and its image
                // comes from MapIcons.getTimelineIcon for the phase.
                val icon2: LayerDrawable? = phase?.let { phase ->  MapIcons.createActualIcon(context, MarkerShape.OpenCircle, MapIcons.getTimelineIcon(phase)) }
                // This constructor call passes the second icon between the marker icon and the
                // title.
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    icon2,
                    context.getString(R.string.DepartingFrom),
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Restaurant -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Unknown)
                // Store is fixed here, which maps to TripPhase.Stay, so a Stay icon is always
                // built.
                val placeKind: PlaceKind = PlaceKind.Store
                val phase: TripPhase? = when (placeKind) {
                    PlaceKind.Museum -> TripPhase.CheckIn
                    PlaceKind.Park -> TripPhase.CheckOut
                    PlaceKind.Store -> TripPhase.Stay
                    else -> null
                }
                val icon2: LayerDrawable? = phase?.let { phase ->  MapIcons.createActualIcon(context, MarkerShape.OpenCircle, MapIcons.getTimelineIcon(phase)) }
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    icon2,
                    context.getString(R.string.StayingAt),
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Meeting -> {
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Unknown)
                // Museum is fixed here, which maps to TripPhase.CheckIn, so a CheckIn icon is
                // always built.
                val placeKind: PlaceKind = PlaceKind.Museum
                val phase: TripPhase? = when (placeKind) {
                    PlaceKind.Museum -> TripPhase.CheckIn
                    PlaceKind.Park -> TripPhase.CheckOut
                    PlaceKind.Store -> TripPhase.Stay
                    else -> null
                }
                val icon2: LayerDrawable? = phase?.let { phase ->  MapIcons.createActualIcon(context, MarkerShape.OpenCircle, MapIcons.getTimelineIcon(phase)) }
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    icon2,
                    context.getString(R.string.ArrivingAt),
                    presentationModel.name,
                    tripId = presentationModel.tripId
                )
            }
            is TimelineItem.Flight -> {
                val name = presentationModel.name
                val airportCode = presentationModel.airportCode
                // With name "Central" and code "ABC" the text is "Central (ABC)". With a null name
                // it is just "ABC".
                val text = if (name != null) "$name ($airportCode)" else airportCode
                // Flight uses the Empty category instead of one taken from the item.
                val icon = MapIcons.createItemIcon(context, markerShape, TimelineSliceCategory.Empty)
                TripEditItemViewModel(
                    presentationModel.timelineItemId,
                    icon,
                    context.getString(R.string.FlightTo),
                    text,
                    tripId = presentationModel.tripId
                )
            }
        }
    }
}
