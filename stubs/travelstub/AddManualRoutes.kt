// Stand-in (not app code): the flight schedule search of the app's backend (RoadmapService.getFlightLegs, 3/flight) that the
// add-flight screen calls, the schedule's data on a saved manual flight, and a saved place's filter, for BackendStub.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

private class AddManualData {
    val legs = ArrayList<JsonObject>()
}

private val dataByStub = WeakHashMap<BackendStub, AddManualData>()
private fun BackendStub.addManualData() = synchronized(dataByStub) { dataByStub.getOrPut(this) { AddManualData() } }

/**
 * The scheduled flight legs the backend knows, in the shape of flight.leg.FlightLegResponse ("flightNumber",
 * "marketingAirlineCode", "scheduledDepartureDateTime" as "yyyy-MM-dd'T'HH:mm:ssZ", the airports...); tests fill it.
 */
fun BackendStub.flightSchedule(): MutableList<JsonObject> = addManualData().legs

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
}

/**
 * A saved manual flight (the stored item, booking.carrental.FlightResponse) as the backend fills it from its schedule: scheduled
 * times, statuses, and the airlines and airports of the leg with its number, airports and day.
 */
internal fun BackendStub.scheduledFlight(item: JsonObject) {
    val data = item.getAsJsonObject("data")
    item.add("originalDateTimeStart", item.get("dateTimeStart")); item.add("originalDateTimeEnd", item.get("dateTimeEnd"))
    data.addProperty("departureStatus", "scheduled"); data.addProperty("arrivalStatus", "scheduled")
    val leg = addManualData().legs.firstOrNull { leg ->
        leg.get("scheduledDepartureDateTime").asString.take(10) == item.get("dateTimeStart").asString.take(10) &&
            listOf("marketingAirlineCode" to "airlineCode", "flightNumber" to "flightNumber", "departureAirportCode" to "departureAirportCode",
                "arrivalAirportCode" to "arrivalAirportCode").all { (l, d) -> leg.get(l)?.asString == data.get(d)?.asString }
    } ?: return
    data.add("airlines", JsonArray().apply {
        listOf("marketing", "operating").map { leg.get(it + "AirlineCode")?.asString to leg.get(it + "AirlineName")?.asString }.distinct()
            .forEach { (code, name) -> add(JsonObject().apply { addProperty("iataCode", code); addProperty("name", name) }) }
    })
    data.add("airports", JsonArray().apply {
        listOf("departure", "arrival").forEach { end ->
            add(JsonObject().apply { listOf("Code" to "iataCode", "Name" to "name", "CityName" to "city").forEach { (l, a) -> addProperty(a, leg.get(end + "Airport" + l)?.asString) } })
        }
    })
}

/** A saved manual place (booking.carrental.PlaceResponse) filed under the filter of the category it was posted with, as the read side maps it back. */
internal fun filedPlace(item: JsonObject) {
    val data = item.getAsJsonObject("data")
    if (data.get("filterName")?.isJsonNull != false) data.add("filterName", data.get("category"))
}
