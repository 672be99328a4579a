/*
 * Every write returns a Completable, and only get returns data: a pair of trips and items for a
 * DateTime range. TripsRepositoryImpl forwards each call unchanged, and its
 * getLatestTripItemByTimelineItemId calls get for the next 30 days.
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

/**
 * The traveller's trips and manual timeline items on the backend (implemented by
 * trips.remote.TripsRemoteDatastoreImpl): add an item of each kind, update a route, delete an item,
 * edit a trip and read the trips with their items in a date range.
 */
interface TripsRemoteDatastore {

    /**
     * Unlike addHotel, addMeeting, addPlace, addRentalCar and addTrain, this takes no nullable
     * argument.
     */
    fun addFlight(departureLocation: CoordinateEnterpriseModel, arrivalLocation: CoordinateEnterpriseModel, startDateTime: DateTime, endDateTime: DateTime, airlineCode: String, arrivalAirportCode: String, departureAirportCode: String, flightNumber: String): Completable

    /**
     * Takes a whole route model; updatePrireTro takes the same inputs plus the id of the item to
     * change.
     */
    fun addPrireTro(route: PublicTransportEnterpriseModel, startDate: DateTime, endDate: DateTime): Completable

    /**
     * model is the address and model1 the amenities, as their types show; only location, the two
     * times and name are required.
     */
    fun addHotel(location: CoordinateEnterpriseModel, startDateTime: DateTime, endDateTime: DateTime, name: String, model: AddressEnterpriseModel?, phone: String?, description: String?, email: String?, website: String?, placeId: String?, model1: AmenitiesEnterpriseModel?): Completable

    fun addMeeting(externalId: String, meetingTitle: String, description: String?, isAllDay: Boolean, summary: String?, meetingLocation: String, url: String?, meetingCoordinate: CoordinateEnterpriseModel, model: AddressEnterpriseModel?, meetingStartDateTime: DateTime, meetingEndDateTime: DateTime): Completable

    fun addPlace(name: String, location: CoordinateEnterpriseModel, type: PlaceEnterpriseCategory, summary: String?, startDateTime: DateTime, endDateTime: DateTime, phone: String?, website: String?, model: AddressEnterpriseModel?, visitingHours: String?, rating: Double?, copyright: String?, externalId: String?, list: List<String>?): Completable

    /**
     * model follows the pick-up coordinate and model1 the return coordinate; both are addresses
     * and may be null.
     */
    fun addRentalCar(pickUpLocation: String, pickUpCoordinate: CoordinateEnterpriseModel, model: AddressEnterpriseModel?, pickUpDateTime: DateTime, returnLocation: String, returnCoordinate: CoordinateEnterpriseModel, model1: AddressEnterpriseModel?, returnDateTime: DateTime, dropOffVendorName: String?): Completable

    /**
     * model follows the departure coordinate and model1 the arrival coordinate; the booking
     * details after arrivalDateTime may all be null.
     */
    fun addTrain(departureLocation: String, departureCoordinate: CoordinateEnterpriseModel, model: AddressEnterpriseModel?, departureDateTime: DateTime, arrivalLocation: String, arrivalCoordinate: CoordinateEnterpriseModel, model1: AddressEnterpriseModel?, arrivalDateTime: DateTime, seatNumber: String?, trainNumber: String?, operatorName: String?, coachNumber: String?, bookingReference: String?): Completable

    fun delete(tripItemId: String): Completable

    /**
     * s and s1 are nullable strings placed after startDate and endDate.
     */
    fun editTrip(tripId: String, name: String, startDate: DateTime, s: String?, endDate: DateTime, s1: String?): Completable

    /**
     * from and to are DateTime, unlike the LocalDate ranges the local store saves under.
     */
    fun get(from: DateTime, to: DateTime): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>>

    fun updatePrireTro(tripItemId: String, route: PublicTransportEnterpriseModel, startDate: DateTime, endDate: DateTime): Completable
}
