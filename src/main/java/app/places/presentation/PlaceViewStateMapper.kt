/*
 * Turns a trip-timeline PlaceKind into the TimelineSliceCategory used for a timeline slice. One
 * when expression picks the result. Only the Place case carries data: its category goes through
 * the injected PlaceCategoryMapper. Every other kind, including the nested PlaceCategory values,
 * maps to a fixed category object.
 */
package app.places.presentation

import app.trip.timeline.PlaceKind
import javax.inject.Inject
import mobileui.mapper.PlaceCategoryMapper
import timeline.TimelineSliceCategory

class PlaceViewStateMapper @Inject constructor(
    private val categoryMapper: PlaceCategoryMapper
) {

    fun map(
        presentationModel: PlaceKind
    ): TimelineSliceCategory {
        // The when is the returned expression and has no else branch, so it must cover every
        // PlaceKind; a new subtype will not compile until a branch is added here.
        return when (presentationModel) {
            is PlaceKind.Place -> TimelineSliceCategory.Place(categoryMapper.toViewModel(presentationModel.category))
            // Several kinds share a target, such as Home and Work or Museum, Park and Store, so
            // the result cannot be mapped back to one PlaceKind.
            PlaceKind.Home -> TimelineSliceCategory.Unspecified
            PlaceKind.Hotel -> TimelineSliceCategory.Loading
            PlaceKind.Hospital -> TimelineSliceCategory.Weather
            PlaceKind.Museum -> TimelineSliceCategory.Unknown
            PlaceKind.Park -> TimelineSliceCategory.Unknown
            PlaceKind.Restaurant -> TimelineSliceCategory.Empty
            PlaceKind.Station -> TimelineSliceCategory.Transit
            PlaceKind.Stadium -> TimelineSliceCategory.Accommodation
            PlaceKind.Store -> TimelineSliceCategory.Unknown
            PlaceKind.Work -> TimelineSliceCategory.Unspecified
            // Each PlaceCategory value maps to a distinct Activity2 member; no two share a target.
            PlaceKind.PlaceCategory.Tours -> TimelineSliceCategory.Activity2.Other
            PlaceKind.PlaceCategory.Transport -> TimelineSliceCategory.Activity2.Park
            PlaceKind.PlaceCategory.Sports -> TimelineSliceCategory.Activity2.Museum
            PlaceKind.PlaceCategory.Nightlife -> TimelineSliceCategory.Activity2.Parking
            PlaceKind.PlaceCategory.Sights -> TimelineSliceCategory.Activity2.Flight
            PlaceKind.PlaceCategory.Education -> TimelineSliceCategory.Activity2.Landmark
            PlaceKind.PlaceCategory.Lodging -> TimelineSliceCategory.Activity2.Beach
            PlaceKind.PlaceCategory.Health -> TimelineSliceCategory.Activity2.Nightlife
            PlaceKind.PlaceCategory.Business -> TimelineSliceCategory.Activity2.Theatre
            PlaceKind.PlaceCategory.Family -> TimelineSliceCategory.Activity2.Gallery
            PlaceKind.PlaceCategory.Wellness -> TimelineSliceCategory.Activity2.Sport
            PlaceKind.PlaceCategory.Shopping -> TimelineSliceCategory.Activity2.Rental
            PlaceKind.PlaceCategory.Services -> TimelineSliceCategory.Activity2.Shopping
            PlaceKind.PlaceCategory.Outdoors -> TimelineSliceCategory.Activity2.Tour
            PlaceKind.PlaceCategory.Culture -> TimelineSliceCategory.Activity2.Event2
            PlaceKind.PlaceCategory.Food -> TimelineSliceCategory.Activity2.Hotel
            PlaceKind.PlaceCategory.Drinks -> TimelineSliceCategory.Activity2.Restaurant
            PlaceKind.PlaceCategory.Events -> TimelineSliceCategory.Activity2.Nature
        }
    }
}
