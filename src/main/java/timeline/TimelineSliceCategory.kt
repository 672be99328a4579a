package timeline

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

/**
 * What a timeline slice shows, for its icon, colour and analytics relation. Activity2 holds the
 * transport kinds of a route leg (see VehicleIcons.iconAndColorForKind), Place a place category.
 */
sealed class TimelineSliceCategory {
    object Accommodation : TimelineSliceCategory()
    object Empty : TimelineSliceCategory()
    object Loading : TimelineSliceCategory()
    object Unknown : TimelineSliceCategory()
    object Unspecified : TimelineSliceCategory()
    object Transit : TimelineSliceCategory()
    object Weather : TimelineSliceCategory()

    data class Place(val placeType: PlaceViewCategory) : TimelineSliceCategory()

    /** Transport kind of a leg: plane, helicopter, car, bus, taxi, ... */
    sealed class Activity2 : TimelineSliceCategory() {
        object Other : Activity2()
        object Park : Activity2()
        object Museum : Activity2()
        object Parking : Activity2()
        object Flight : Activity2()
        object Landmark : Activity2()
        object Beach : Activity2()
        object Nightlife : Activity2()
        object Theatre : Activity2()
        object Gallery : Activity2()
        object Sport : Activity2()
        object Rental : Activity2()
        object Shopping : Activity2()
        object Tour : Activity2()
        object Event2 : Activity2()
        object Hotel : Activity2()
        object Restaurant : Activity2()
        object Nature : Activity2()
    }
}
