package timeline

import app.place2.PlaceCategory

/** Which part of the timeline an actionable (minovo) belongs to; reported with its analytics. */
sealed class ActionableType {
    object DefaultType : ActionableType()
    object CheckInType : ActionableType()
    object CheckOutType : ActionableType()
    /** Generated for a trip item (flight) itself. */
    object ItemOrigin : ActionableType()
    object TripType : ActionableType()
    object TripItemType : ActionableType()
    object Day : ActionableType()
    object TripDay : ActionableType()
    object TripDayCampaign : ActionableType()
    object PickUp : ActionableType()
    object DropOff : ActionableType()
    /** An actionable of a place trip item, with the place's category. */
    data class TripItem(val placeCategory: PlaceCategory) : ActionableType()
}
