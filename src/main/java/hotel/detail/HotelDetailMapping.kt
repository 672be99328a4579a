package hotel.detail

import app.trip.items.TripItemHotelModel
import booking.mapper.HotelBookingMapper

/** Name HotelDetailObserver uses for the hotel mapping. */
fun HotelBookingMapper.mapToPresentationModel(hotel: TripItemHotelModel) = map(hotel)
