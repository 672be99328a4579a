/*
 * Describes the JSON body of a manually created timeline entry as Gson-mapped Kotlin data classes,
 * where each @SerializedName fixes the exact, case-sensitive key used on the wire. The outer
 * request holds a type string, start and end times as strings, start and end coordinates, and one
 * TimelineData payload. TimelineData is a sealed class whose nested subclasses are the possible
 * payload shapes. When Gson writes the request, the runtime subclass decides which keys appear
 * under "Data", and the payload carries no type field of its own. Key casing differs between
 * classes and even within one class, so each key must be copied exactly as written.
 */
package requests

import com.google.gson.annotations.SerializedName
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel

/**
 * Top-level request. Start and end times travel as plain strings, so no date format is checked
 * here and whatever the caller passes is sent as is. All six properties are non-null Kotlin types,
 * so an object built in Kotlin always writes all six keys.
 */
data class ManualTimelineRequest(
    @SerializedName("Type")
    val type: String,
    @SerializedName("DateTimeStart")
    val startDateTime: String,
    @SerializedName("DateTimeEnd")
    val endDateTime: String,
    @SerializedName("LocationStart")
    val startLocation: Location,
    @SerializedName("LocationEnd")
    val endLocation: Location,
    @SerializedName("Data")
    val data: TimelineData,
) {

    /**
     * Start or end point, using the PascalCase keys "Latitude" and "Longitude". TransportPosition
     * below uses lowercase "latitude" and "longitude" instead, so JSON for one does not fill the
     * other.
     */
    data class Location(
        @SerializedName("Latitude")
        val latitude: Double,
        @SerializedName("Longitude")
        val longitude: Double
    )

    /**
     * The class is sealed, so every payload is one of the nested subclasses. A Kotlin when over
     * TimelineData can therefore be exhaustive without an else branch. The class has no fields of
     * its own.
     */
    sealed class TimelineData {

        /**
         * Route payload with camelCase keys. The route-level name, distance, duration and prices
         * may be null. Start, end and segments must be present, although segments may still be an
         * empty list. Under Gson's default settings, a null prices list is left out of the JSON
         * rather than written as an empty array.
         */
        data class PrireTroRoute(
            @SerializedName("name")
            val name: String?,
            @SerializedName("startPosition")
            val startPosition: TransportPosition,
            @SerializedName("endPosition")
            val endPosition: TransportPosition,
            @SerializedName("distance")
            val distance: Double?,
            @SerializedName("duration")
            val duration: Int?,
            @SerializedName("prices")
            val prices: List<TransportPrice>?,
            @SerializedName("segments")
            val segments: List<TransportSegment>
        ) : TimelineData() {

            /**
             * Named point used for both ends of the route and for both ends of each segment. All
             * three values are non-null.
             */
            data class TransportPosition(
                @SerializedName("name")
                val name: String,
                @SerializedName("latitude")
                val latitude: Double,
                @SerializedName("longitude")
                val longitude: Double
            )

            /**
             * Price entry in which every field is nullable. Under Gson's default settings, any
             * field left null is omitted from the JSON, so an entry carrying only price and
             * currency produces just those two keys.
             */
            data class TransportPrice(
                @SerializedName("name")
                val name: String?,
                @SerializedName("price")
                val price: Double?,
                @SerializedName("currency")
                val currency: String?,
                @SerializedName("minPrice")
                val minPrice: Double?,
                @SerializedName("maxPrice")
                val maxPrice: Double?,
                @SerializedName("data")
                val data: String?
            )

            /**
             * One leg of a route. Unlike the route itself, a segment requires distance, duration
             * and prices. The alternate spelling only affects reading: Gson always writes this key
             * as "polyLine".
             */
            data class TransportSegment(
                @SerializedName("vehicle")
                val vehicle: TransportVehicle,
                @SerializedName("startPosition")
                val startPosition: TransportPosition,
                @SerializedName("endPosition")
                val endPosition: TransportPosition,
                @SerializedName("distance")
                val distance: Double,
                @SerializedName("duration")
                val duration: Int,
                @SerializedName("prices")
                val prices: List<TransportPrice>,
                // Read from either "polyLine" or "polyline"
                @SerializedName(value = "polyLine", alternate = ["polyline"])
                val polyLine: String?,
                @SerializedName("frequency")
                val frequency: Double?,
                @SerializedName("agency")
                val agency: String?,
                @SerializedName("lineName")
                val lineName: String?,
                @SerializedName("website")
                val website: Link?,
                @SerializedName("isPreferred")
                val preferred: Boolean?
            ) {

                // Vehicle used on a segment. Name and kind are both required strings, and this
                // class does not restrict them to a fixed set of values.
                data class TransportVehicle(
                    @SerializedName("name")
                    val name: String,
                    @SerializedName("kind")
                    val kind: String
                )

                // Website of a segment. Kotlin callers may omit name, which then defaults to null,
                // while url is always required.
                data class Link(
                    @SerializedName("name")
                    val name: String? = null,
                    @SerializedName("url")
                    val url: String
                )
            }
        }

        /**
         * Flight payload. Only the airline code is required, so a flight can be sent while the
         * airports and the flight number are still unknown.
         */
        data class Flight(
            @SerializedName("AirlineCode")
            val airlineCode: String,
            @SerializedName("ArrivalAirportCode")
            val arrivalAirportCode: String?,
            @SerializedName("DepartureAirportCode")
            val departureAirportCode: String?,
            @SerializedName("FlightNumber")
            val flightNumber: String?
        ) : TimelineData()

        /**
         * Place payload with camelCase keys, except "Description", which is capitalised. Gson
         * matches names exactly, so an incoming "description" key would not fill this field.
         * Kotlin callers may skip category, visitingHours and externalUrl because they default to
         * null, but the other nullable parameters must still be passed explicitly.
         */
        data class Place(
            @SerializedName("name")
            val name: String,
            @SerializedName("category")
            val category: String? = null,
            @SerializedName("rating")
            val rating: Double?,
            @SerializedName("summary")
            val summary: String?,
            @SerializedName("Description")
            val description: String?,
            @SerializedName("phone")
            val phone: String?,
            @SerializedName("website")
            val website: String?,
            @SerializedName("visitingHours")
            val visitingHours: String? = null,
            @SerializedName("copyright")
            val copyright: String?,
            @SerializedName("externalId")
            val externalId: String?,
            @SerializedName("externalUrl")
            val externalUrl: String? = null,
            @SerializedName("address")
            val address: AddressRequest?,
            @SerializedName("photoUrls")
            val photoUrls: List<String>?,
            @SerializedName("filterName")
            val filterName: String?
        ) : TimelineData()

        /**
         * Hotel payload that mixes PascalCase keys (Name, Mail, City, Country) with camelCase ones
         * (placeId, stateCode, countryCode, amenities). The email property is sent under the key
         * "Mail". Only name is required.
         */
        data class Hotel(
            @SerializedName("Name")
            val name: String,
            @SerializedName("Description")
            val description: String?,
            @SerializedName("PhoneNumber")
            val phoneNumber: String?,
            @SerializedName("Mail")
            val email: String?,
            @SerializedName("Website")
            val website: String?,
            @SerializedName("placeId")
            val placeId: String?,
            @SerializedName("AddressLine1")
            val addressLine1: String?,
            @SerializedName("AddressLine2")
            val addressLine2: String?,
            @SerializedName("PostalCode")
            val postalCode: String?,
            @SerializedName("City")
            val city: String?,
            @SerializedName("stateCode")
            val stateCode: String?,
            @SerializedName("Country")
            val country: String?,
            @SerializedName("countryCode")
            val countryCode: String?,
            @SerializedName("amenities")
            val amenities: AmenitiesRequest?
        ) : TimelineData()

        /**
         * Train payload. Each end has a required station name plus an address spread over flat
         * nullable fields, with matching departure and arrival prefixes. Optional ticket details
         * follow the two ends.
         */
        data class Train(
            @SerializedName("departureStationName")
            val departureStationName: String,
            @SerializedName("departureLocationAddressLine1")
            val departureLocationAddressLine1: String?,
            @SerializedName("departureLocationAddressLine2")
            val departureLocationAddressLine2: String?,
            @SerializedName("departureLocationPostalCode")
            val departureLocationPostalCode: String?,
            @SerializedName("departureLocationCity")
            val departureLocationCity: String?,
            @SerializedName("departureLocationCountry")
            val departureLocationCountry: String?,
            @SerializedName("arrivalStationName")
            val arrivalStationName: String,
            @SerializedName("arrivalLocationAddressLine1")
            val arrivalLocationAddressLine1: String?,
            @SerializedName("arrivalLocationAddressLine2")
            val arrivalLocationAddressLine2: String?,
            @SerializedName("arrivalLocationPostalCode")
            val arrivalLocationPostalCode: String?,
            @SerializedName("arrivalLocationCity")
            val arrivalLocationCity: String?,
            @SerializedName("arrivalLocationCountry")
            val arrivalLocationCountry: String?,
            @SerializedName("classOfService")
            val classOfService: String?,
            @SerializedName("coachNumber")
            val coachNumber: String?,
            @SerializedName("seatNumber")
            val seatNumber: String?,
            @SerializedName("carrierName")
            val carrierName: String?,
            @SerializedName("confirmationNumber")
            val confirmationNumber: String?
        ) : TimelineData()

        /**
         * Rental car payload with PascalCase keys. Its pick-up and drop-off times are separate
         * strings from the outer request's start and end times. All address fields are nullable,
         * but CarVendorName and DropOffVendorName are required non-null strings.
         */
        data class RentalCar(
            @SerializedName("PickUpDateTime")
            val pickUpDateTime: String?,
            @SerializedName("PickUpLocationAddressLine1")
            val pickUpLocationAddressLine1: String?,
            @SerializedName("PickUpLocationAddressLine2")
            val pickUpLocationAddressLine2: String?,
            @SerializedName("PickUpLocationPostalCode")
            val pickUpLocationPostalCode: String?,
            @SerializedName("PickUpLocationCity")
            val pickUpLocationCity: String?,
            @SerializedName("PickUpLocationCountry")
            val pickUpLocationCountry: String?,
            @SerializedName("DropOffDateTime")
            val dropOffDateTime: String?,
            @SerializedName("DropOffLocationAddressLine1")
            val dropOffLocationAddressLine1: String?,
            @SerializedName("DropOffLocationAddressLine2")
            val dropOffLocationAddressLine2: String?,
            @SerializedName("DropOffLocationPostalCode")
            val dropOffLocationPostalCode: String?,
            @SerializedName("DropOffLocationCity")
            val dropOffLocationCity: String?,
            @SerializedName("DropOffLocationCountry")
            val dropOffLocationCountry: String?,
            @SerializedName("ConfirmationNumber")
            val confirmationNumber: String?,
            @SerializedName("CarVendorName")
            val carVendorName: String,
            @SerializedName("DropOffVendorName")
            val dropOffVendorName: String
        ) : TimelineData()

        /**
         * Meeting payload in which every parameter has a default, so Meeting() is valid and Kotlin
         * also gives the class a no-argument constructor on the JVM. isAllDay defaults to false
         * rather than null. StartDateTime and EndDateTime use PascalCase keys while the rest use
         * camelCase. Address reuses AddressEnterpriseModel instead of AddressRequest.
         */
        data class Meeting(
            @SerializedName("externalId")
            val externalId: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("organizer")
            val organizer: String? = null,
            @SerializedName("isAllDay")
            val isAllDay: Boolean? = false,
            @SerializedName("summary")
            val summary: String? = null,
            @SerializedName("location")
            val location: String? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("StartDateTime")
            val startDateTime: String? = null,
            @SerializedName("EndDateTime")
            val endDateTime: String? = null,
            @SerializedName("address")
            val address: AddressEnterpriseModel? = null
        ) : TimelineData()
    }
}
