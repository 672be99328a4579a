// Stand-in (not app code): Google's Time Zone web service (maps.googleapis.com/maps/api/timezone/json, as the app's
// GoogleMapsService.getTimeZone calls it), for BackendStub. A point lies in the nearest zone area that a test
// registers and that covers it; the offsets at the asked instant come from that zone's rules.
package travelstub

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

/** An area of the IANA zone [zoneId]: the points within [radiusKm] of its centre. */
class StubZoneArea(val zoneId: String, val lat: Double, val lng: Double, val radiusKm: Double)

private val zonesByStub = WeakHashMap<BackendStub, MutableList<StubZoneArea>>()

/** The zone areas this stand-in knows; tests fill it. */
fun BackendStub.timeZoneAreas(): MutableList<StubZoneArea> = synchronized(zonesByStub) { zonesByStub.getOrPut(this) { ArrayList() } }

internal fun BackendStub.timeZoneRoutes() {
    // GET timezone/json?location=LAT,LNG&timestamp=SECONDS: the zone of that point and its offsets at that instant;
    // ZERO_RESULTS where no area covers the point
    route("GET", "maps.googleapis.com", "maps/api/timezone/json") { c ->
        val point = c.query("location")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        val seconds = c.query("timestamp")?.toLongOrNull()
        if (point == null || seconds == null) return@route json(200, JsonObject().apply { addProperty("status", "INVALID_REQUEST") })
        val (lat, lng) = point
        val area = timeZoneAreas().map { it to meters(lat, lng, it.lat, it.lng) }
            .filter { (a, m) -> m <= a.radiusKm * 1000 }.minByOrNull { it.second }?.first
            ?: return@route json(200, JsonObject().apply { addProperty("status", "ZERO_RESULTS") })
        val zone = ZoneId.of(area.zoneId)
        val instant = Instant.ofEpochSecond(seconds)
        val inDst = zone.rules.isDaylightSavings(instant)
        json(200, JsonObject().apply {
            addProperty("dstOffset", zone.rules.getDaylightSavings(instant).seconds)
            addProperty("rawOffset", zone.rules.getStandardOffset(instant).totalSeconds)
            addProperty("status", "OK")
            addProperty("timeZoneId", area.zoneId)
            addProperty("timeZoneName", TimeZone.getTimeZone(zone).getDisplayName(inDst, TimeZone.LONG, Locale.ENGLISH))
        })
    }
}
