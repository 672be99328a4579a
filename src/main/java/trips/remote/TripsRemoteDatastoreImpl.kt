/*
 * Turns trip and trip item edits into calls on RoadmapService and returns them as RxJava
 * Completables, or as a Single for reads. Each add method builds a ManualTimelineRequest from four
 * parts: a type string, start and end times printed by the local formatter, start and end
 * coordinates, and a type-specific data payload. It then passes the request to addTripItem.
 * updatePrireTro sends the same shape to updateTripItem. Trip edits and reads use the offset
 * formatter instead, and reads are converted to enterprise models by the injected response mapper.
 * Deletion does not call the service here but enqueues a WorkManager job. The only shared state is
 * the two Joda formatters, which are immutable, so calls can run in any order.
 */
package trips.remote

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.trips.TripsRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.trips.DeleteManualTripItemWorker
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import place.mapper.PlaceCategoryMapper
import requests.AddressRequest
import requests.AmenitiesRequest
import requests.ManualTimelineRequest
import requests.RequestDefaults
import requests.TripRequest
import app.trip.convert.AddressRequestMapper
import app.trip.convert.PublicTransportUiMapper
import app.trip.convert.TripResponseMapper
import java.util.concurrent.TimeUnit

/**
 * Apart from the two formatters, every method works only from its arguments. The transport route
 * payload, place category names and trip response conversion come from the injected mappers, so
 * their shapes are decided outside this class.
 */
internal class TripsRemoteDatastoreImpl @Inject constructor(
        private val context: Context,
        private val roadmapService: RoadmapService,
        private val tripOrderMapper: TripResponseMapper,
        private val addressRequestMapper: AddressRequestMapper,
        private val amenitiesMapper: RequestDefaults,
        private val placeCategoryMapper: PlaceCategoryMapper,
        private val prireTroRequestMapper: PublicTransportUiMapper
): TripsRemoteDatastore {

    /**
     * Joda prints the DateTime in its own zone and appends the numeric offset. For example, 14:30
     * in a UTC+2 zone becomes ...T14:30:00+0200. This formatter is used only for trip-level calls
     * in editTrip and get.
     */
    private val offsetDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    /**
     * Uses the same pattern without the zone, so 14:30 in UTC+2 prints as ...T14:30:00 and the
     * offset is dropped. Every trip item request uses this formatter, so item times go out as
     * wall-clock times in whatever zone each DateTime carries, and callers must pass DateTimes in
     * the zone they mean.
     */
    private val localDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Sends a manual flight item whose start location is the departure coordinate and whose end
     * location is the arrival coordinate.
     */
    override fun addFlight(
            departureLocation: CoordinateEnterpriseModel,
            arrivalLocation: CoordinateEnterpriseModel,
            startDateTime: DateTime,
            endDateTime: DateTime,
            airlineCode: String,
            arrivalAirportCode: String,
            departureAirportCode: String,
            flightNumber: String
    ): io.reactivex.Completable {
        // Flight takes its four codes positionally in the order airline, arrival airport,
        // departure airport, flight number, so this call must follow that constructor order.
        val timelineData =
                ManualTimelineRequest.TimelineData.Flight(airlineCode, arrivalAirportCode, departureAirportCode, flightNumber)

        // The type string is sent exactly as written. Its casing varies between the methods in
        // this class ("Flight", "Carrental", "train"), so copy each one exactly when adding or
        // editing a request.
        val request = ManualTimelineRequest(
                type = "Flight",
                startDateTime = localDateTimeFormatter.print(startDateTime),
                endDateTime = localDateTimeFormatter.print(endDateTime),
                startLocation = ManualTimelineRequest.Location(
                        departureLocation.latitude, departureLocation.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        arrivalLocation.latitude, arrivalLocation.longitude
                ),
                data = timelineData
        )

        // fromSingle discards the Single's value: it completes when the Single succeeds and errors
        // with its error. Callers therefore learn only success or failure, never the created item.
        // Every other add method returns in the same way.
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    override fun addPrireTro(
            route: PublicTransportEnterpriseModel,
            startDate: DateTime,
            endDate: DateTime
    ): io.reactivex.Completable {
        // Here the payload comes from the injected mapper rather than from a TimelineData class
        // built in this method, and the two coordinates are read from route.from and route.to.
        val request = ManualTimelineRequest(
                type = "TransportRoute",
                startDateTime = localDateTimeFormatter.print(startDate),
                endDateTime = localDateTimeFormatter.print(endDate),
                startLocation = ManualTimelineRequest.Location(
                        route.from.coordinate.latitude,
                        route.from.coordinate.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        route.to.coordinate.latitude,
                        route.to.coordinate.longitude
                ),
                data = prireTroRequestMapper.toUiModel(route)
        )
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    override fun addHotel(
            location: CoordinateEnterpriseModel,
            startDateTime: DateTime,
            endDateTime: DateTime,
            name: String,
            model: AddressEnterpriseModel?,
            phone: String?,
            description: String?,
            email: String?,
            website: String?,
            placeId: String?,
            model1: AmenitiesEnterpriseModel?
    ): io.reactivex.Completable {
        // A hotel is a single point, so the same coordinate fills both the start and end location.
        // When model is null, every address field in the payload is null. When model1 is null,
        // amenities is null rather than an empty request.
        val request = ManualTimelineRequest(
                type = "Hotel",
                startDateTime = localDateTimeFormatter.print(startDateTime),
                endDateTime = localDateTimeFormatter.print(endDateTime),
                startLocation = ManualTimelineRequest.Location(
                        location.latitude, location.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        location.latitude, location.longitude
                ),
                data = ManualTimelineRequest.TimelineData.Hotel(
                        name = name,
                        description = description,
                        email = email,
                        website = website,
                        placeId = placeId,
                        phoneNumber = phone,
                        addressLine1 = model?.addressLine1,
                        addressLine2 = model?.addressLine2,
                        postalCode = model?.postalCode,
                        city = model?.city,
                        stateCode = model?.stateCode,
                        country = model?.country,
                        countryCode = model?.countryCode,
                        amenities = model1?.let {
                            // The outer title and body come from model1 itself, and each entry of
                            // its amenities list becomes one Content item in the same order.
                            AmenitiesRequest(
                                    it.title, it.body, it.amenities.map {
                                // Inside this map, the lambda's it shadows the outer it, so
                                // heading, body and the icon fields come from the individual
                                // amenity. isNegotiated is always false for manually added hotels.
                                AmenitiesRequest.Content(
                                        heading = it.title, body = it.body, iconLink = it.imageUrl,
                                        iconCharacter = it.iconCharacter, iconColor = it.iconColor, isNegotiated = false
                                ) }
                            )
                        }
                )
        )
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    override fun addMeeting(
            externalId: String,
            meetingTitle: String,
            description: String?,
            isAllDay: Boolean,
            summary: String?,
            meetingLocation: String,
            url: String?,
            meetingCoordinate: CoordinateEnterpriseModel,
            model: AddressEnterpriseModel?,
            meetingStartDateTime: DateTime,
            meetingEndDateTime: DateTime
    ): io.reactivex.Completable {
        // Sent with type "Event" and the same coordinate at both ends. The start and end times
        // appear twice, on the request and again inside the Meeting payload, both printed by the
        // local formatter, so a change to one pair needs the same change to the other. The address
        // model goes into the payload as it is instead of being turned into an AddressRequest as
        // addPlace does.
        val request = ManualTimelineRequest(
                type = "Event",
                startDateTime = localDateTimeFormatter.print(meetingStartDateTime),
                endDateTime = localDateTimeFormatter.print(meetingEndDateTime),
                startLocation = ManualTimelineRequest.Location(
                        meetingCoordinate.latitude, meetingCoordinate.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        meetingCoordinate.latitude, meetingCoordinate.longitude
                ),
                data = ManualTimelineRequest.TimelineData.Meeting(
                        externalId = externalId,
                        title = meetingTitle,
                        organizer = description,
                        isAllDay = isAllDay,
                        summary = summary,
                        location = meetingLocation,
                        url = url,
                        startDateTime = localDateTimeFormatter.print(meetingStartDateTime),
                        endDateTime = localDateTimeFormatter.print(meetingEndDateTime),
                        address = model
                )
        )
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    override fun addPlace(
            name: String,
            location: CoordinateEnterpriseModel,
            type: PlaceEnterpriseCategory,
            summary: String?,
            startDateTime: DateTime,
            endDateTime: DateTime,
            phone: String?,
            website: String?,
            model: AddressEnterpriseModel?,
            visitingHours: String?,
            rating: Double?,
            copyright: String?,
            externalId: String?,
            list: List<String>?
    ): io.reactivex.Completable {
        // Sent with type "POI" and the same coordinate at both ends. description and filterName
        // are always null for places added here, and photoUrls is passed through unchanged, so a
        // null list stays null. A CustomCategory is always sent as "office", and every other
        // category name comes from placeCategoryMapper.
        val request = ManualTimelineRequest(
                type = "POI",
                startDateTime = localDateTimeFormatter.print(startDateTime),
                endDateTime = localDateTimeFormatter.print(endDateTime),
                startLocation = ManualTimelineRequest.Location(
                        location.latitude, location.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        location.latitude, location.longitude
                ),
                data = ManualTimelineRequest.TimelineData.Place(
                        name = name,
                        rating = rating,
                        visitingHours = visitingHours,
                        copyright = copyright,
                        phone = phone,
                        website = website,
                        externalId = externalId,
                        summary = summary,
                        address = model?.let {
                            AddressRequest(it.addressLine1, it.city, it.country, it.addressLine2, it.postalCode)
                        },
                        description = null,
                        photoUrls = list,
                        filterName = null,
                        category = when (type) {
                            is PlaceEnterpriseCategory.CustomCategory -> "office"
                            else -> placeCategoryMapper.toCategoryName(type)
                        }
                )
        )
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    override fun addRentalCar(
            pickUpLocation: String,
            pickUpCoordinate: CoordinateEnterpriseModel,
            model: AddressEnterpriseModel?,
            pickUpDateTime: DateTime,
            returnLocation: String,
            returnCoordinate: CoordinateEnterpriseModel,
            model1: AddressEnterpriseModel?,
            returnDateTime: DateTime,
            dropOffVendorName: String?
    ): io.reactivex.Completable {
        // The pick-up coordinate becomes the start location and the return coordinate the end
        // location. Each side's address is flattened into five fields from its own model, so a
        // null model leaves only that side's fields null. stateCode and countryCode are not copied
        // for either side. Both times are printed twice, on the request and inside the payload.
        val request = ManualTimelineRequest(
                type = "Carrental",
                startDateTime = localDateTimeFormatter.print(pickUpDateTime),
                endDateTime = localDateTimeFormatter.print(returnDateTime),
                startLocation = ManualTimelineRequest.Location(
                        pickUpCoordinate.latitude, pickUpCoordinate.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        returnCoordinate.latitude, returnCoordinate.longitude
                ),
                data = ManualTimelineRequest.TimelineData.RentalCar(
                        pickUpDateTime = localDateTimeFormatter.print(pickUpDateTime),
                        pickUpLocationAddressLine1 = model?.addressLine1,
                        pickUpLocationAddressLine2 = model?.addressLine2,
                        pickUpLocationPostalCode = model?.postalCode,
                        pickUpLocationCity = model?.city,
                        pickUpLocationCountry = model?.country,
                        dropOffDateTime = localDateTimeFormatter.print(returnDateTime),
                        dropOffLocationAddressLine1 = model1?.addressLine1,
                        dropOffLocationAddressLine2 = model1?.addressLine2,
                        dropOffLocationPostalCode = model1?.postalCode,
                        dropOffLocationCity = model1?.city,
                        dropOffLocationCountry = model1?.country,
                        confirmationNumber = dropOffVendorName,
                        carVendorName = pickUpLocation,
                        dropOffVendorName = returnLocation
                )
        )
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    override fun addTrain(
            departureLocation: String,
            departureCoordinate: CoordinateEnterpriseModel,
            model: AddressEnterpriseModel?,
            departureDateTime: DateTime,
            arrivalLocation: String,
            arrivalCoordinate: CoordinateEnterpriseModel,
            model1: AddressEnterpriseModel?,
            arrivalDateTime: DateTime,
            seatNumber: String?,
            trainNumber: String?,
            operatorName: String?,
            coachNumber: String?,
            bookingReference: String?
    ): io.reactivex.Completable {
        // Uses the lowercase type "train". Departure and arrival each have their own station name
        // and a five-field address group taken from model and model1 respectively, and a null
        // model nulls only its own group.
        val request = ManualTimelineRequest(
                type = "train",
                startDateTime = localDateTimeFormatter.print(departureDateTime),
                endDateTime = localDateTimeFormatter.print(arrivalDateTime),
                startLocation = ManualTimelineRequest.Location(
                        departureCoordinate.latitude, departureCoordinate.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        arrivalCoordinate.latitude, arrivalCoordinate.longitude
                ),
                data = ManualTimelineRequest.TimelineData.Train(
                        departureStationName = departureLocation,
                        departureLocationAddressLine1 = model?.addressLine1,
                        departureLocationAddressLine2 = model?.addressLine2,
                        departureLocationPostalCode = model?.postalCode,
                        departureLocationCity = model?.city,
                        departureLocationCountry = model?.country,
                        arrivalStationName = arrivalLocation,
                        arrivalLocationAddressLine1 = model1?.addressLine1,
                        arrivalLocationAddressLine2 = model1?.addressLine2,
                        arrivalLocationPostalCode = model1?.postalCode,
                        arrivalLocationCity = model1?.city,
                        arrivalLocationCountry = model1?.country,
                        seatNumber = seatNumber,
                        classOfService = trainNumber,
                        carrierName = operatorName,
                        coachNumber = coachNumber,
                        confirmationNumber = bookingReference
                )
        )
        return io.reactivex.Completable.fromSingle(roadmapService.addTripItem(request))
    }

    // Deletion is handed to a background worker that runs once a network connection is available.
    override fun delete(tripItemId: String): io.reactivex.Completable {
        // The item id reaches the worker only through this Data, so the key spelling must match
        // the key that DeleteManualTripItemWorker reads.
        val inputData = Data.Builder()
                .putString("tripitemId", tripItemId)
                .build()

        // WorkManager holds the job until the device has a connected network, so an offline
        // deletion waits instead of failing.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // If the worker asks for a retry, WorkManager backs off exponentially from 2 minutes,
        // waiting about 2, 4, then 8 minutes, and so on up to its own cap. Tagging the job with
        // the item id lets code look up or cancel the pending deletion for that item.
        val deleteRequest = OneTimeWorkRequest.Builder(DeleteManualTripItemWorker::class.java)
                .setInputData(inputData)
                .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        2,
                        TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(tripItemId)
                .build()

        // This is a plain enqueue, not unique work, so calling delete twice with the same id
        // queues two jobs that share one tag.
        WorkManager.getInstance(context).enqueue(deleteRequest)

        // Completes at once, before the worker has run. Success here means only that the job was
        // queued, not that the server removed the item, and a later failure in the worker never
        // reaches this caller.
        return io.reactivex.Completable.complete()
    }

    override fun editTrip(
            tripId: String,
            name: String,
            startDate: DateTime,
            s: String?,
            endDate: DateTime,
            s1: String?
    ): io.reactivex.Completable {
        // TripRequest gets its values positionally in the order end date, s1, trip id, name, start
        // date, s. Reordering the parameters here or in TripRequest quietly changes which field
        // receives which value. Both dates use the offset formatter, and the service's Completable
        // is returned directly.
        return roadmapService.postTrip(
                TripRequest(
                        offsetDateTimeFormatter.print(endDate),
                        s1,
                        tripId,
                        name,
                        offsetDateTimeFormatter.print(startDate),
                        s
                )
        )
    }

    override fun get(
            from: DateTime,
            to: DateTime
    ): io.reactivex.Single<kotlin.Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        // Unlike item times, the range bounds are printed with their zone offset.
        val trips = roadmapService.getTrips(
                offsetDateTimeFormatter.print(from),
                offsetDateTimeFormatter.print(to)
        )
        // The mapper turns the single response into the pair of trip and trip item lists, and any
        // error from getTrips passes through map unchanged.
        return trips.map { tripOrderMapper.map(it) }
    }

    override fun updatePrireTro(
            tripItemId: String,
            route: PublicTransportEnterpriseModel,
            startDate: DateTime,
            endDate: DateTime
    ): io.reactivex.Completable {
        // This builds the same request as addPrireTro, and only the endpoint differs. Both
        // must change together or an edited route is stored in a different shape from a new one.
        val request = ManualTimelineRequest(
                type = "TransportRoute",
                startDateTime = localDateTimeFormatter.print(startDate),
                endDateTime = localDateTimeFormatter.print(endDate),
                startLocation = ManualTimelineRequest.Location(
                        route.from.coordinate.latitude,
                        route.from.coordinate.longitude
                ),
                endLocation = ManualTimelineRequest.Location(
                        route.to.coordinate.latitude,
                        route.to.coordinate.longitude
                ),
                data = prireTroRequestMapper.toUiModel(route)
        )
        // Named arguments tie the id and the request to the right parameters. As with the add
        // methods, the Single is reduced to completion or error.
        return io.reactivex.Completable.fromSingle(roadmapService.updateTripItem(id = tripItemId, tripItem = request))
    }
}
