package app.mapping

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

// TripsRepository's add calls under the argument names the add use cases of this package pass,
// each handed on to the repository's parameter of the same meaning.

/** TripsRepository.addTrain under the argument names AddTrain.kt passes (its trainNumber is the class of service, as TripsRemoteDatastoreImpl sends it). */
internal fun TripsRepository.addTrain(
    departureLocation: String,
    departureCoordinate: CoordinateEnterpriseModel,
    departureAddress: AddressEnterpriseModel?,
    departureDateTime: DateTime,
    arrivalLocation: String,
    arrivalCoordinate: CoordinateEnterpriseModel,
    arrivalAddress: AddressEnterpriseModel?,
    arrivalDateTime: DateTime,
    classOfService: String?,
    trainCar: String?,
    seat: String?,
    carrierName: String?,
    confirmationNumber: String?
): Completable = addTrain(departureLocation, departureCoordinate, departureAddress, departureDateTime, arrivalLocation, arrivalCoordinate, arrivalAddress, arrivalDateTime,
    seatNumber = seat, trainNumber = classOfService, operatorName = carrierName, coachNumber = trainCar, bookingReference = confirmationNumber)


/** TripsRepository.addMeeting under the argument names AddMeeting.kt passes (same order). */
internal fun TripsRepository.addMeeting(
    externalId: String,
    title: String,
    organizer: String?,
    isAllDay: Boolean,
    summary: String?,
    location: String,
    url: String?,
    meetingCoordinate: CoordinateEnterpriseModel,
    meetingAddress: AddressEnterpriseModel?,
    start: DateTime,
    end: DateTime
): Completable = addMeeting(externalId, title, organizer, isAllDay, summary, location, url, meetingCoordinate, meetingAddress, start, end)


/** TripsRepository.addPlace under the argument names AddPlace.kt passes (isoAlpha2Code is the website, description the visiting hours). */
internal fun TripsRepository.addPlace(
    name: String,
    placeCoordinate: CoordinateEnterpriseModel,
    category: PlaceEnterpriseCategory,
    externalId: String?,
    start: DateTime,
    end: DateTime,
    phone: String?,
    isoAlpha2Code: String?,
    address: AddressEnterpriseModel?,
    summary: String?,
    rating: Double?,
    description: String?,
    attribution: String?,
    photos: List<String>?
): Completable = addPlace(name, placeCoordinate, category, summary = summary, startDateTime = start, endDateTime = end, phone = phone, website = isoAlpha2Code,
    model = address, visitingHours = description, rating = rating, copyright = attribution, externalId = externalId, list = photos)


/** TripsRepository.addRentalCar under the argument names AddRentalCar.kt passes (same order). */
internal fun TripsRepository.addRentalCar(
    pickUpLocation: String,
    pickUpCoordinate: CoordinateEnterpriseModel,
    pickUpAddress: AddressEnterpriseModel?,
    pickUpDateTime: DateTime,
    returnLocation: String,
    returnCoordinate: CoordinateEnterpriseModel,
    returnAddress: AddressEnterpriseModel?,
    returnDateTime: DateTime,
    confirmationNumber: String?
): Completable = addRentalCar(pickUpLocation, pickUpCoordinate, pickUpAddress, pickUpDateTime, returnLocation, returnCoordinate, returnAddress, returnDateTime, confirmationNumber)


/** TripsRepository.addPrireTro with the route's start and end times named as AddPrireTroUseCase names them. */
internal fun TripsRepository.addPrireTro(
    route: PublicTransportEnterpriseModel,
    startDateTime: DateTime,
    endDateTime: DateTime
): Completable = addPrireTro(route, startDateTime, endDateTime)
