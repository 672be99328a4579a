// Stand-in (not app code): the flight schedule search of the app's backend (RoadmapService.getFlightLegs, 3/flight) and
// the Google Maps places autocomplete, place details, geocoding and time zone APIs (GoogleMapsService) that the add-manual screens
// call, for BackendStub.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import java.util.WeakHashMap

private class AddManualData {
    val legs = ArrayList<JsonObject>()
    val places = LinkedHashMap<String, JsonObject>()
}

private val dataByStub = WeakHashMap<BackendStub, AddManualData>()
private fun BackendStub.addManualData() = synchronized(dataByStub) { dataByStub.getOrPut(this) { AddManualData() } }

/**
 * The scheduled flight legs the backend knows, in the shape of flight.leg.FlightLegResponse ("flightNumber",
 * "marketingAirlineCode", "scheduledDepartureDateTime" as "yyyy-MM-dd'T'HH:mm:ssZ", the airports...); tests fill it.
 */
fun BackendStub.flightSchedule(): MutableList<JsonObject> = addManualData().legs

/**
 * A place the places service knows: [id] is its place_id, [types] its Google types ("lodging", "train_station", ...),
 * [zone] the time zone it lies in. Returns the stored place (the details "result").
 */
fun BackendStub.knownPlace(id: String, name: String, address: String, lat: Double, lng: Double, zone: String, vararg types: String): JsonObject =
    JsonObject().apply {
        addProperty("place_id", id)
        addProperty("name", name)
        addProperty("formatted_address", address)
        add("geometry", JsonObject().apply { add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) }) })
        add("types", JsonArray().apply { types.forEach(::add) })
        addProperty("vicinity", address)
        addProperty("zone", zone)
    }.also { synchronized(this) { addManualData().places[id] = it } }

/** Google's type collections, which any known place matches; another type filter matches the places of that type. */
private val typeCollections = setOf("establishment", "geocode", "address", "(regions)", "(cities)")

internal fun BackendStub.addManualRoutes() {
    /** GET 3/flight?flightNumber=XY123&flightDate=yyyy-MM-dd: the legs of that flight (marketing carrier and number) departing that day. */
    route("GET", "api.travelhub.example", "3/flight") { c ->
        c.user()
        val number = c.query("flightNumber")?.uppercase() ?: throw BackendStub.Status(400, "flightNumber missing")
        val day = c.query("flightDate") ?: throw BackendStub.Status(400, "flightDate missing")
        val legs = addManualData().legs.filter { leg ->
            leg.get("marketingAirlineCode").asString + leg.get("flightNumber").asString == number &&
                leg.get("scheduledDepartureDateTime").asString.startsWith(day)
        }
        json(200, JsonArray().apply { legs.forEach(::add) })
    }

    val maps = "maps.googleapis.com"
    /** Predictions: the known places whose name or address contains the input (any case), of the type asked for. */
    route("GET", maps, "maps/api/place/autocomplete/json") { c ->
        val input = c.query("input")?.trim()?.lowercase().orEmpty()
        val types = c.query("types").orEmpty()
        val hits = addManualData().places.values.filter { p ->
            val text = (p.get("name").asString + " " + p.get("formatted_address").asString).lowercase()
            input.isNotEmpty() && input in text && (types.isEmpty() || types in typeCollections || p.getAsJsonArray("types").any { it.asString == types })
        }
        json(200, JsonObject().apply {
            add("predictions", JsonArray().apply {
                hits.forEach { p ->
                    add(JsonObject().apply {
                        addProperty("description", p.get("name").asString + ", " + p.get("formatted_address").asString)
                        addProperty("place_id", p.get("place_id").asString)
                        add("types", p.get("types"))
                        add("structured_formatting", JsonObject().apply {
                            addProperty("main_text", p.get("name").asString)
                            addProperty("secondary_text", p.get("formatted_address").asString)
                        })
                    })
                }
            })
            addProperty("status", if (hits.isEmpty()) "ZERO_RESULTS" else "OK")
        })
    }
    /** The known place with that place_id, its UTC offset now in minutes; NOT_FOUND for another. */
    route("GET", maps, "maps/api/place/details/json") { c ->
        val place = addManualData().places[c.query("placeid")]
        json(200, JsonObject().apply {
            if (place != null) add("result", place.deepCopy().apply {
                addProperty("utc_offset", ZoneId.of(remove("zone").asString).rules.getOffset(Instant.now()).totalSeconds / 60)
            })
            addProperty("status", if (place == null) "NOT_FOUND" else "OK")
        })
    }
    /** Geocoding: the known places whose name or address contains the address asked for. */
    route("GET", maps, "maps/api/geocode/json") { c ->
        val address = c.query("address")?.trim()?.lowercase().orEmpty()
        val hits = addManualData().places.values.filter { p ->
            address.isNotEmpty() && address in (p.get("name").asString + " " + p.get("formatted_address").asString).lowercase()
        }
        json(200, JsonObject().apply {
            add("results", JsonArray().apply {
                hits.forEach { p ->
                    add(JsonObject().apply {
                        add("formatted_address", p.get("formatted_address"))
                        add("geometry", p.get("geometry"))
                        add("place_id", p.get("place_id"))
                        add("types", p.get("types"))
                    })
                }
            })
            addProperty("status", if (hits.isEmpty()) "ZERO_RESULTS" else "OK")
        })
    }
    /** The time zone of the known place nearest to "lat,lng", with its offsets at the timestamp (seconds). */
    route("GET", maps, "maps/api/timezone/json") { c ->
        val (lat, lng) = (c.query("location") ?: throw BackendStub.Status(400, "location missing")).split(",").map { it.trim().toDouble() }
        val at = Instant.ofEpochSecond(c.query("timestamp")?.toLong() ?: Instant.now().epochSecond)
        val nearest = addManualData().places.values.minByOrNull { p ->
            val l = p.getAsJsonObject("geometry").getAsJsonObject("location")
            Math.hypot(l.get("lat").asDouble - lat, l.get("lng").asDouble - lng)
        }
        json(200, JsonObject().apply {
            if (nearest == null) { addProperty("status", "ZERO_RESULTS"); return@apply }
            val zone = ZoneId.of(nearest.get("zone").asString)
            val rules = zone.rules
            addProperty("rawOffset", rules.getStandardOffset(at).totalSeconds)
            addProperty("dstOffset", rules.getDaylightSavings(at).seconds.toInt())
            addProperty("timeZoneId", zone.id)
            addProperty("timeZoneName", zone.id)
            addProperty("status", "OK")
        })
    }
}
