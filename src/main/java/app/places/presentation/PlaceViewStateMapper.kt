package app.places.presentation

import app.trip.timeline.PlaceKind
import javax.inject.Inject
import mobileui.mapper.PlaceCategoryMapper
import timeline.TimelineSliceCategory

/**
 * Converts a PlaceKind to a TimelineSliceCategory. Only Category values go through
 * PlaceCategoryMapper.
 */
class PlaceViewStateMapper @Inject constructor(
    private val categoryMapper: PlaceCategoryMapper
) {

    fun map(
        presentationModel: PlaceKind
    ): TimelineSliceCategory {
        // This when has no else branch, so it must cover every PlaceKind. A new subtype will not
        // compile until it has a line here. Category is matched by type because it carries a
        // value, and the others are matched by equality.
        return when (presentationModel) {
            is PlaceKind.Category -> TimelineSliceCategory.Place(categoryMapper.toViewModel(presentationModel.category))
            PlaceKind.Home -> TimelineSliceCategory.Unspecified
            PlaceKind.Hotel -> TimelineSliceCategory.Loading
            PlaceKind.Hospital -> TimelineSliceCategory.Weather
            // Museum, Park and Store all map to Unknown, and Home and Work both map to
            // Unspecified. A result cannot be traced back to one kind.
            PlaceKind.Museum -> TimelineSliceCategory.Unknown
            PlaceKind.Park -> TimelineSliceCategory.Unknown
            PlaceKind.Restaurant -> TimelineSliceCategory.Empty
            PlaceKind.Station -> TimelineSliceCategory.Transit
            PlaceKind.Stadium -> TimelineSliceCategory.Accommodation
            PlaceKind.Store -> TimelineSliceCategory.Unknown
            PlaceKind.Work -> TimelineSliceCategory.Unspecified
            PlaceKind.Activity.Tours -> TimelineSliceCategory.Activity2.Other
            PlaceKind.Activity.Transport -> TimelineSliceCategory.Activity2.Park
            PlaceKind.Activity.Sports -> TimelineSliceCategory.Activity2.Museum
            PlaceKind.Activity.Nightlife -> TimelineSliceCategory.Activity2.Parking
            PlaceKind.Activity.Sights -> TimelineSliceCategory.Activity2.Flight
            PlaceKind.Activity.Education -> TimelineSliceCategory.Activity2.Landmark
            PlaceKind.Activity.Lodging -> TimelineSliceCategory.Activity2.Beach
            PlaceKind.Activity.Health -> TimelineSliceCategory.Activity2.Nightlife
            PlaceKind.Activity.Business -> TimelineSliceCategory.Activity2.Theatre
            PlaceKind.Activity.Family -> TimelineSliceCategory.Activity2.Gallery
            PlaceKind.Activity.Wellness -> TimelineSliceCategory.Activity2.Sport
            PlaceKind.Activity.Shopping -> TimelineSliceCategory.Activity2.Rental
            PlaceKind.Activity.Services -> TimelineSliceCategory.Activity2.Shopping
            PlaceKind.Activity.Outdoors -> TimelineSliceCategory.Activity2.Tour
            PlaceKind.Activity.Culture -> TimelineSliceCategory.Activity2.Event2
            PlaceKind.Activity.Food -> TimelineSliceCategory.Activity2.Hotel
            PlaceKind.Activity.Drinks -> TimelineSliceCategory.Activity2.Restaurant
            PlaceKind.Activity.Events -> TimelineSliceCategory.Activity2.Nature
        }
    }
}
