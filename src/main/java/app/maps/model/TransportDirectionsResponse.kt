/*
 * Mirrors a transit directions JSON reply as nested data classes that Gson fills by matching each
 * @SerializedName key exactly. A response holds routes, each route holds legs and an optional
 * fare, and each leg holds steps; a transit step may carry line details down to agencies and
 * vehicle. Gson sets fields reflectively, so the non-null Kotlin types here are not checked: a key
 * missing from the JSON leaves such a field null, and the failure only shows when it is read.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class TransportDirectionsResponse(
    @SerializedName("routes") val routes: List<Route>
) {

    data class Route(
        @SerializedName("legs") val legs: List<Leg>,
        @SerializedName("fare") val fare: Fare?
    ) {

        data class Fare(
            @SerializedName("currency") val currency: String,
            @SerializedName("value") val value: Double,
            @SerializedName("text") val text: String
        )

        data class Leg(
            @SerializedName("arrivalTime") val arrivalTime: Time,
            @SerializedName("departureTime") val departureTime: Time,
            @SerializedName("distance") val distance: Measurement?,
            @SerializedName("duration") val duration: Measurement?,
            @SerializedName("start_address") val startAddress: String,
            @SerializedName("start_location") val startLocation: Location,
            @SerializedName("end_address") val endAddress: String,
            @SerializedName("end_location") val endLocation: Location,
            @SerializedName("steps") val steps: List<Step>
        ) {

            data class Time(
                @SerializedName("text") val text: String,
                @SerializedName("time_zone") val timezone: String,
                @SerializedName("value") val value: Long
            )

            data class Measurement(
                @SerializedName("text") val text: String,
                @SerializedName("value") val value: Long
            )

            data class Location(
                @SerializedName("lat") val lat: Double,
                @SerializedName("lng") val lng: Double
            )

            data class Step(
                @SerializedName("distance") val distance: Measurement?,
                @SerializedName("duration") val duration: Measurement,
                @SerializedName("start_location") val startLocation: Location,
                @SerializedName("end_location") val endLocation: Location,
                @SerializedName("polyline") val polyline: Polyline,
                @SerializedName("travel_mode") val travelMode: String,
                @SerializedName("transit_details") val transitDetails: TransitDetails?
            ) {

                data class TransitDetails(
                    @SerializedName("line") val line: Line
                ) {

                    data class Line(
                        @SerializedName("name") val name: String?,
                        @SerializedName("agencies") val agencies: List<Agency>,
                        @SerializedName("vehicle") val vehicle: Vehicle?
                    ) {

                        data class Agency(
                            @SerializedName("name") val name: String,
                            @SerializedName("phone") val phone: String,
                            @SerializedName("url") val url: String
                        )

                        data class Vehicle(
                            @SerializedName("icon") val icon: String,
                            @SerializedName("name") val name: String,
                            @SerializedName("type") val type: String
                        )
                    }
                }
            }
        }

        data class Polyline(
            @SerializedName("points") val points: String
        )
    }
}
