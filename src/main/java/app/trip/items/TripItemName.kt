/*
 * Picks a short display label for a trip item by its type, casting it to the matching model class;
 * for kinds that move between places, isDropOff chooses the arrival or drop-off end, and otherwise
 * the departure or pick-up end.
 */
package app.trip.items

fun TripItem.displayName(
    isDropOff: Boolean
): String? {
    // The when covers every TripItemType case, so it needs no else; each cast expects the item's
    // class to match its type, and otherwise throws ClassCastException.
    return when (this.type) {
        TripItemType.Activity2 ->
            (this as TripItemOfficeModel).name

        TripItemType.Flight ->
            (this as TripItemFlightModel).let {
                if (isDropOff) {
                    it.arrivalAirport.name
                } else {
                    it.departureAirport.name
                }
            }

        TripItemType.Hotel ->
            (this as TripItemHotelModel).name

        TripItemType.Meeting ->
            (this as TripItemMeetingModel).title

        TripItemType.Taxi ->
            (this as TripItemCarServiceModel)
                .let {
                    if (isDropOff) {
                        // Uses the airport name first, then the address name, then a fixed label.
                        it.dropOffAirportName ?: it.dropOffAddress?.name ?: "Dropoff"
                    } else {
                        it.pickUpAirportName ?: it.pickUpAddress?.name ?: "Pickup"
                    }
                }

        TripItemType.Transfer ->
            (this as TripItemCarRentalModel)
                .let {
                    if (isDropOff) {
                        // With no airport or address, both ends fall back to the vendor name.
                        it.dropoffAirport?.name ?: it.dropoffAddress?.name ?: it.vendorName
                    } else {
                        it.pickupAirport?.name ?: it.pickupAddress?.name ?: it.vendorName
                    }
                }

        TripItemType.Transport ->
            (this as TripItemTrainModel)
                .let {
                    if (isDropOff) {
                        it.arrivalStationName
                    } else {
                        it.departureStationName
                    }
                }

        is TripItemType.Place ->
            (this as TripItemPlaceModel).place.placePoint.name

        TripItemType.Unspecified -> ""
    }
}
