// Stand-in (not app code): the outside services of the trip item detail screens, for BackendStub: the
// weather forecast, the alternate-flights search and the Cylafen hotel reviews (a place's photos come from
// PlacesRoutes' place details).
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import kotlin.math.abs

/** A day's forecast at a weather station: its condition ("Clear", "Rain", ...), highest and lowest temperature in °C. */
data class ForecastDay(val date: LocalDate, val condition: String, val maxCelsius: Double, val minCelsius: Double)

/** What the detail screens' outside services know; tests fill it. */
class DetailServices {
    /** Weather stations: their coordinate and daily forecasts from today on. */
    val stations = ArrayList<Pair<Pair<Double, Double>, List<ForecastDay>>>()
    /** The flight schedule: legs in the shape of AlternateFlightsResponse.PelnoLor, offset date-times "yyyy-MM-ddTHH:mm:ss+0000". */
    val schedule = ArrayList<JsonObject>()
    /** Cylafen places by "category/id" (app.place.remote.PlaceDetails shape, with "reviews"). */
    val cylafenPlaces = HashMap<String, JsonObject>()
}

private val servicesByStub = WeakHashMap<BackendStub, DetailServices>()

fun BackendStub.detailServices(): DetailServices = synchronized(servicesByStub) { servicesByStub.getOrPut(this) { DetailServices() } }

private val zoned = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXX")

internal fun BackendStub.tripDetailRoutes() {
    // GET weather.travelapi.example/3/forecast/coordinate?numberOfDays&latitude&longitude: the nearest station's days (within 0.5 degrees)
    route("GET", "weather.travelapi.example", "3/forecast/coordinate") { c ->
        c.user()
        val lat = c.query("latitude")?.toDoubleOrNull() ?: throw BackendStub.Status(400, "latitude missing")
        val lon = c.query("longitude")?.toDoubleOrNull() ?: throw BackendStub.Status(400, "longitude missing")
        val days = c.query("numberOfDays")?.toIntOrNull() ?: throw BackendStub.Status(400, "numberOfDays missing")
        val station = detailServices().stations.filter { (at, _) -> abs(at.first - lat) <= 0.5 && abs(at.second - lon) <= 0.5 }
            .minByOrNull { (at, _) -> abs(at.first - lat) + abs(at.second - lon) } ?: throw BackendStub.Status(404, "no forecast for $lat,$lon")
        json(200, JsonObject().apply {
            addProperty("latitude", lat)
            addProperty("longitude", lon)
            // each day as app.weather.WeatherForecastMapper reads it: the date as yyyy-MM-dd, highTemperature and
            // lowTemperature the day's highest in °C and in °F, the secondary two its lowest in °C and in °F
            add("days", JsonArray().apply {
                station.second.take(days).forEach { day ->
                    add(JsonObject().apply {
                        addProperty("date", day.date.toString())
                        addProperty("condition", day.condition)
                        addProperty("highTemperature", day.maxCelsius)
                        addProperty("lowTemperature", day.maxCelsius * 9 / 5 + 32)
                        addProperty("secondaryHighTemperature", day.minCelsius)
                        addProperty("secondaryLowTemperature", day.minCelsius * 9 / 5 + 32)
                    })
                }
            })
        })
    }

    // GET alternateflights.travelapi.example/1/?type=currentAirline|otherAirlines&...: the journeys of the schedule
    // from and to the flight's airports on its day (direct, or one change of at least 45 minutes), the flight itself
    // left out, by departure time
    route("GET", "alternateflights.travelapi.example", "1/") { c ->
        c.user()
        val type = c.query("type")
        val airline = c.query("airlineCode") ?: throw BackendStub.Status(400, "airlineCode missing")
        val number = c.query("flightNumber") ?: ""
        val from = c.query("departureAirportCode") ?: throw BackendStub.Status(400, "departureAirportCode missing")
        val to = c.query("arrivalAirportCode") ?: throw BackendStub.Status(400, "arrivalAirportCode missing")
        val day = c.query("departureDateTime")?.let { LocalDateTime.parse(it).toLocalDate() } ?: throw BackendStub.Status(400, "departureDateTime missing")
        val take = c.query("take")?.toIntOrNull() ?: 3
        fun time(leg: JsonObject, name: String) = OffsetDateTime.parse(leg.get(name).asString, zoned)
        val legs = detailServices().schedule.filter { time(it, "scheduledDepartureDateTime").toLocalDate() == day }
        val journeys = legs.filter { it.get("departureAirportCode").asString == from }.flatMap { first ->
            if (first.get("arrivalAirportCode").asString == to) listOf(listOf(first))
            else legs.filter { second ->
                second.get("departureAirportCode").asString == first.get("arrivalAirportCode").asString &&
                    second.get("arrivalAirportCode").asString == to &&
                    !time(second, "scheduledDepartureDateTime").isBefore(time(first, "scheduledArrivalDateTime").plusMinutes(45))
            }.map { listOf(first, it) }
        }.filter { j -> !(j.size == 1 && j[0].get("marketingAirlineCode").asString == airline && j[0].get("flightNumber").asString == number) }
            .filter { j ->
                val same = j.all { it.get("marketingAirlineCode").asString == airline }
                when (type) {
                    "currentAirline" -> same
                    "otherAirlines" -> j.first().get("marketingAirlineCode").asString != airline
                    else -> throw BackendStub.Status(400, "unknown type $type")
                }
            }.sortedBy { time(it.first(), "scheduledDepartureDateTime") }.take(take)
        json(200, JsonArray().apply {
            journeys.forEach { j ->
                add(JsonObject().apply {
                    addProperty("marketingAirlineCode", j.first().get("marketingAirlineCode").asString)
                    addProperty("marketingAirlineName", j.first().get("marketingAirlineName").asString)
                    addProperty("departureAirportCode", from)
                    addProperty("departureAirportName", j.first().get("departureAirportName").asString)
                    addProperty("arrivalAirportCode", to)
                    addProperty("arrivalAirportName", j.last().get("arrivalAirportName").asString)
                    addProperty("scheduledDepartureDateTime", j.first().get("scheduledDepartureDateTime").asString)
                    addProperty("scheduledArrivalDateTime", j.last().get("scheduledArrivalDateTime").asString)
                    add("flights", JsonArray().apply { j.forEach { add(it) } })
                })
            }
        })
    }

    // GET partnerapi.cylafen.io/v1.0/placebyid/{category}/{id}: the Cylafen place with its reviews, 404 for an unknown one
    route("GET", "partnerapi.cylafen.io", "v1.0/placebyid/{category}/{id}") { c ->
        val key = c.params.getValue("category") + "/" + c.params.getValue("id")
        json(200, detailServices().cylafenPlaces[key] ?: throw BackendStub.Status(404, "no Cylafen place $key"))
    }
}
