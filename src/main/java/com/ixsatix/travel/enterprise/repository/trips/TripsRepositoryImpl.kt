/*
 * Implements TripsRepository by forwarding each call to one of two datastores and keeps no state
 * beyond them. Backend reads and writes go to remote; saves and last-known reads go to local. Two
 * methods do more: getLatestTripItemByTimelineItemId fixes a 30-day window from now and searches
 * it, and deleteTripItem chains a backend delete before the local one.
 */
package com.ixsatix.travel.enterprise.repository.trips

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Holds only the two injected datastores, and neither field changes after construction.
 */
class TripsRepositoryImpl(
    private val local: TripsLocalDatastore,
    private val remote: TripsRemoteDatastore
) : TripsRepository {

    /**
     * Returns the remote Single as is, so backend errors reach the caller unchanged.
     */
    override fun getLatest(from: DateTime, to: DateTime): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> =
        remote.get(from, to)

    /**
     * Looks the item up among the items of the next 30 days fetched from the backend; fails with
     * NoSuchElementException when none has this timeline item id.
     */
    override fun getLatestTripItemByTimelineItemId(timelineItemId: String): Single<TripItemEnterpriseModel> =
        remote.get(DateTime.now(), DateTime.now().plusDays(30)).map { (_, tripItems) ->
            tripItems.first { it.timelineItemId == timelineItemId }
        }

    /**
     * Passes the range on as given; nothing in this class calls it after getLatest, so the caller
     * chains the two.
     */
    override fun saveTripsWithItems(tripsWithItems: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>, from: LocalDate, to: LocalDate): Completable =
        local.saveTripsWithItems(tripsWithItems, from, to)

    /**
     * All stored trips and items, with no date filter.
     */
    override fun getLastKnown(): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> =
        local.getAllTripsWithItems()

    /**
     * Local read by LocalDate range, whereas getLatest takes DateTime.
     */
    override fun getLastKnownBetween(from: LocalDate, to: LocalDate): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> =
        local.getTripsWithItemsBetween(from, to)

    override fun getLastKnownDuringDate(dateTime: LocalDateTime): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> =
        local.getTripsWithItemsDuringDate(dateTime)

    /**
     * Uses getTripWithItemsByTripId, not getTripById, so the items come along with the possibly
     * null trip.
     */
    override fun getLastKnownTripById(tripId: String): Single<Pair<TripEnterpriseModel?, List<TripItemEnterpriseModel>>> =
        local.getTripWithItemsByTripId(tripId)

    override fun getLastKnownTripItems(): Single<List<TripItemEnterpriseModel>> = local.getAllTripItems()

    override fun getLastKnownTripItemsBetween(from: LocalDate, to: LocalDate): Single<List<TripItemEnterpriseModel>> =
        local.getTripItemsBetween(from, to)

    /**
     * Returns a list even for one id, as the local store gives it; the caller picks from it.
     */
    override fun getTripItemById(tripItemId: String): Single<List<TripItemEnterpriseModel>> = local.getTripItemById(tripItemId)

    /**
     * Local counterpart of getLatestTripItemByTimelineItemId, with no backend call and a nullable
     * result.
     */
    override fun getTripItemByTimelineItemId(timelineItemId: String): Single<TripItemEnterpriseModel?> =
        local.getTripItemByTimelineItemId(timelineItemId)

    /**
     * andThen subscribes to the local delete only after the remote Completable completes; if the
     * backend fails, the error ends the chain and the local item stays. Swapping the order would
     * drop the item locally even when the backend kept it.
     */
    override fun deleteTripItem(tripItemId: String): Completable =
        remote.delete(tripItemId).andThen(local.deleteTripItem(tripItemId))

    /**
     * Backend only; the new flight shows in last-known reads once it is fetched and saved again.
     */
    override fun addFlight(departureLocation: CoordinateEnterpriseModel, arrivalLocation: CoordinateEnterpriseModel, startDateTime: DateTime, endDateTime: DateTime, airlineCode: String, arrivalAirportCode: String, departureAirportCode: String, flightNumber: String): Completable =
        remote.addFlight(departureLocation, arrivalLocation, startDateTime, endDateTime, airlineCode, arrivalAirportCode, departureAirportCode, flightNumber)

    /**
     * Forwards the route model and dates; updatePrireTro below sends the same with an item id.
     */
    override fun addPrireTro(route: PublicTransportEnterpriseModel, startDate: DateTime, endDate: DateTime): Completable =
        remote.addPrireTro(route, startDate, endDate)

    /**
     * Arguments pass through in the same order; several are nullable Strings, so swapping two of
     * them would still compile.
     */
    override fun addHotel(location: CoordinateEnterpriseModel, startDateTime: DateTime, endDateTime: DateTime, name: String, model: AddressEnterpriseModel?, phone: String?, description: String?, email: String?, website: String?, placeId: String?, model1: AmenitiesEnterpriseModel?): Completable =
        remote.addHotel(location, startDateTime, endDateTime, name, model, phone, description, email, website, placeId, model1)

    /**
     * The same pass-through; externalId, meetingTitle and meetingLocation are the required
     * strings.
     */
    override fun addMeeting(externalId: String, meetingTitle: String, description: String?, isAllDay: Boolean, summary: String?, meetingLocation: String, url: String?, meetingCoordinate: CoordinateEnterpriseModel, model: AddressEnterpriseModel?, meetingStartDateTime: DateTime, meetingEndDateTime: DateTime): Completable =
        remote.addMeeting(externalId, meetingTitle, description, isAllDay, summary, meetingLocation, url, meetingCoordinate, model, meetingStartDateTime, meetingEndDateTime)

    /**
     * Passes fourteen arguments in the interface's order, with no checks or changes.
     */
    override fun addPlace(name: String, location: CoordinateEnterpriseModel, type: PlaceEnterpriseCategory, summary: String?, startDateTime: DateTime, endDateTime: DateTime, phone: String?, website: String?, model: AddressEnterpriseModel?, visitingHours: String?, rating: Double?, copyright: String?, externalId: String?, list: List<String>?): Completable =
        remote.addPlace(name, location, type, summary, startDateTime, endDateTime, phone, website, model, visitingHours, rating, copyright, externalId, list)

    /**
     * model and model1 share a type, so keeping their order keeps each address next to its
     * coordinate.
     */
    override fun addRentalCar(pickUpLocation: String, pickUpCoordinate: CoordinateEnterpriseModel, model: AddressEnterpriseModel?, pickUpDateTime: DateTime, returnLocation: String, returnCoordinate: CoordinateEnterpriseModel, model1: AddressEnterpriseModel?, returnDateTime: DateTime, dropOffVendorName: String?): Completable =
        remote.addRentalCar(pickUpLocation, pickUpCoordinate, model, pickUpDateTime, returnLocation, returnCoordinate, model1, returnDateTime, dropOffVendorName)

    /**
     * As with rental cars, model and model1 share a type, and their order keeps each address with
     * its coordinate.
     */
    override fun addTrain(departureLocation: String, departureCoordinate: CoordinateEnterpriseModel, model: AddressEnterpriseModel?, departureDateTime: DateTime, arrivalLocation: String, arrivalCoordinate: CoordinateEnterpriseModel, model1: AddressEnterpriseModel?, arrivalDateTime: DateTime, seatNumber: String?, trainNumber: String?, operatorName: String?, coachNumber: String?, bookingReference: String?): Completable =
        remote.addTrain(departureLocation, departureCoordinate, model, departureDateTime, arrivalLocation, arrivalCoordinate, model1, arrivalDateTime, seatNumber, trainNumber, operatorName, coachNumber, bookingReference)

    /**
     * Backend only; the local trip keeps its old name and dates until it is saved again.
     */
    override fun editTrip(tripId: String, name: String, startDate: DateTime, s: String?, endDate: DateTime, s1: String?): Completable =
        remote.editTrip(tripId, name, startDate, s, endDate, s1)

    /**
     * Changes the item on the backend only; local reads keep the old route until the next save.
     */
    override fun updatePrireTro(tripItemId: String, route: PublicTransportEnterpriseModel, startDate: DateTime, endDate: DateTime): Completable =
        remote.updatePrireTro(tripItemId, route, startDate, endDate)
}
