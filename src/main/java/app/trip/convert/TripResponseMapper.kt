/*
 * Turns a TripsResponse into trip models and timeline item models. Items are first indexed by id.
 * Each order entry then picks its item by tripItemId and dispatches on that item's runtime type to
 * one of the mappers exposed by TripItemMapper, passing the order's timeline id, trip id, day,
 * index and visibility window. Trips are built separately from the trips list, and the pair is
 * returned with trips first and items second.
 */
package app.trip.convert

import booking.carrental.CarRentalResponse
import booking.carrental.CarServiceResponse
import booking.carrental.FlightResponse
import booking.carrental.HotelResponse
import booking.carrental.MeetingResponse
import booking.carrental.PlaceResponse
import booking.carrental.TrainResponse
import booking.carrental.TransportRouteResponse
import booking.carrental.TripsResponse
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import javax.inject.Inject
import logging.Logger
import mapping2.Mapper

/**
 * Splits a TripsResponse into trips and timeline trip items, returned together as a Pair.
 */
internal class TripResponseMapper @Inject constructor(
    private val tripItemMapper: TripItemMapper,
    private val tripMapper: TripMapper
) : Mapper<TripsResponse, Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {

    override fun map(remoteModel: TripsResponse): Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>> {
        val items = remoteModel.items
            ?.associateBy { it?.id }
        val tripItems = remoteModel.orderList?.mapNotNull { order ->
            val id = order?.tripItemId
            val source = items?.get(id)
            val itemId = order?.timelineItemId
            val planId = order?.tripId
            val dayId = order?.dayId
            val index = order?.ind
            val visibleFrom = order?.visFrom
            val visibleTo = order?.visTo

            // An order lacking dayId or ind, or with a null or empty timelineItemId, is dropped
            // before any mapping; tripId and the visibility strings may stay null.
            if (dayId == null || index == null || itemId.isNullOrEmpty()) {
                return@mapNotNull null
            }

            try {
                // When the lookup finds no item, source is null, fails every is check and is
                // logged in the else branch.
                when (source) {
                    is FlightResponse -> tripItemMapper.cityMapper.toBookedFlight(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is HotelResponse -> tripItemMapper.activityMapper.toBookedHotel(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is CarRentalResponse -> tripItemMapper.transferMapper.toBookedCarRental(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is CarServiceResponse -> tripItemMapper.flightMapper.toBookedCarService(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is MeetingResponse -> tripItemMapper.meetingMapper.mapMeeting(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is TrainResponse -> tripItemMapper.rentalCarMapper.createBookedModel(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is TransportRouteResponse -> tripItemMapper.hotelMapper.createBookedModel(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    is PlaceResponse -> {
                        tripItemMapper.mapBookedItem(source, itemId, planId, dayId, index, visibleFrom, visibleTo)
                    }
                    else -> {
                        Logger.log("TripItemEntityMapper: Can't map: $source")
                        null
                    }
                }
            } catch (e: Exception) {
                // Any exception from a type mapper is logged at debug level and skips only this
                // order; mapNotNull drops it and the remaining orders continue.
                Logger.logDebug(e.toString())
                null
            }
        }.orEmpty()

        val trips = remoteModel.trips?.mapNotNull { trip ->
            if (trip == null) return@mapNotNull null
            val id = trip.id
            val name = trip.name
            val startDate = trip.startDate
            val endDate = trip.endDate
            // A trip needs a non-empty id, name, startDate and endDate; for example, a trip whose
            // endDate is "" is left out.
            if (id.isNullOrEmpty() || name.isNullOrEmpty() || startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                null
            } else {
                // Date parsing here is outside any try, so an exception from parseRequiredDateTime
                // propagates out of map instead of skipping just this trip.
                TripEnterpriseModel(
                    id,
                    name,
                    tripMapper.dateParser.parseRequiredDateTime(startDate),
                    tripMapper.dateParser.parseRequiredDateTime(endDate),
                    trip.startTimelineItemId,
                    trip.endTimelineItemId,
                    trip.nameSuggestions?.toList().orEmpty()
                )
            }
        }.orEmpty()

        // A missing orderList or trips array gives an empty list through orEmpty, never null.
        return Pair(trips, tripItems)
    }
}
