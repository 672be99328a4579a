// Stand-in (not app code): the flight schedule search of the app's backend (RoadmapService.getFlightLegs, 3/flight) that the
// add-flight screen calls, for BackendStub.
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
