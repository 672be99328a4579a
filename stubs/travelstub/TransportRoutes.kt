// Stand-in (not app code): the outside services of the transport options, for BackendStub:
// Google's directions API for public transport (maps.googleapis.com/maps/api/directions/json), the
// company's transport options per region (suggestions.travelapi.example/1/transportoptionsorder) and the
// ride service's price estimates (api.uber.com/v1.2/estimates/price). Tests fill the transit lines, the
// regions and the ride products; the answers are computed from them and from the request. Also the
// transport suggestions that the backend's 1/GapSuggestions (BackendStub) computes from a user's trip items.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import kotlin.math.roundToLong

/** A public transport line: its stops in order, served both ways at [kmh]; [vehicleType] is Google's (BUS, SUBWAY, HEAVY_RAIL, TRAM...). */
class TransitLine(
    val name: String, val vehicleType: String, val agency: String, val stops: List<Pair<Double, Double>>,
    val kmh: Double, val fare: Double? = null, val currency: String = "EUR",
)

/** A region of the company's transport policy: the options ([RegionOption]) that apply within [radiusKm] of its centre. */
class TransportRegion(val name: String, val latitude: Double, val longitude: Double, val radiusKm: Double, val options: List<RegionOption>)

/** One transport type of a region (the app's VehicleEnterpriseType names): its rank, and whether it is excluded or preferred. */
class RegionOption(val type: String, val sort: Int, val exclude: Boolean = false, val preferred: Boolean = false)

/** A ride product of the ride service: fare = max([minimum], [base] + [perKm] x road distance), high estimate 25 % above. */
class RideProduct(val name: String, val base: Double, val perKm: Double, val minimum: Double, val currency: String)

private class TransportState {
    val lines = ArrayList<TransitLine>()
    val regions = ArrayList<TransportRegion>()
    val products = ArrayList<RideProduct>()
}

private val transportStore = WeakHashMap<BackendStub, TransportState>()
private val BackendStub.transport: TransportState get() = synchronized(transportStore) { transportStore.getOrPut(this) { TransportState() } }

val BackendStub.transitLines: MutableList<TransitLine> get() = transport.lines
val BackendStub.transportRegions: MutableList<TransportRegion> get() = transport.regions
val BackendStub.rideProducts: MutableList<RideProduct> get() = transport.products

private const val WALK_KMH = 5.0
private const val MAX_WALK_KM = 1.0
private const val ROAD_FACTOR = 1.3
private const val RIDE_KMH = 30.0
private const val MAX_RIDE_MILES = 100.0
private const val KM_PER_MILE = 1.609344
private val clock = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC)
private val gapTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC)
private const val GAP_KM = 0.2

internal fun BackendStub.transportRoutes() {
    // Google directions, transit mode: walk to the nearest stop of a line, ride it, walk from the stop nearest to the
    // destination; one route per line that serves both ends (alternatives), fastest first.
    route("GET", "maps.googleapis.com", "maps/api/directions/json") { c ->
        if (c.query("key").isNullOrBlank()) return@route json(200, JsonObject().apply { addProperty("status", "REQUEST_DENIED"); add("routes", JsonArray()) })
        val from = latLng(c.query("origin")); val to = latLng(c.query("destination"))
        if (from == null || to == null) return@route json(200, JsonObject().apply { addProperty("status", "INVALID_REQUEST"); add("routes", JsonArray()) })
        val modes = c.query("transit_mode")?.split('|')?.map { it.uppercase() }
        val routes = transport.lines.filter { modes == null || modeOf(it.vehicleType) in modes }
            .mapNotNull { transitRoute(it, from, to) }
            .sortedBy { it.second }
            .let { if (c.query("alternatives") == "true") it else it.take(1) }
        json(200, JsonObject().apply {
            addProperty("status", if (routes.isEmpty()) "ZERO_RESULTS" else "OK")
            add("routes", JsonArray().apply { routes.forEach { add(it.first) } })
        })
    }

    // The company's options for the region around a point; no region: region null and no options.
    route("GET", "suggestions.travelapi.example", "1/transportoptionsorder") { c ->
        c.user()
        val lat = c.query("latitude")?.toDoubleOrNull(); val lng = c.query("longitude")?.toDoubleOrNull()
        val region = if (lat == null || lng == null) null else transport.regions
            .filter { km(lat to lng, it.latitude to it.longitude) <= it.radiusKm }
            .minByOrNull { km(lat to lng, it.latitude to it.longitude) }
        json(200, JsonObject().apply {
            addProperty("region", region?.name)
            add("transportOptions", JsonArray().apply {
                region?.options?.forEach { o ->
                    add(JsonObject().apply {
                        addProperty("type", o.type); addProperty("exclude", o.exclude); addProperty("preferred", o.preferred)
                        addProperty("source", "company"); addProperty("sort", o.sort)
                    })
                }
            })
        })
    }

    // Ride prices per product for the road distance between two points; needs a token the ride service issued
    // (RideTokenRoutes); over 100 miles the service refuses, as the real one does.
    route("GET", "api.uber.com", "v1.2/estimates/price") { c ->
        val token = c.request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token == null || token !in rideTokens) throw BackendStub.Status(401, "unauthorized")
        val from = coordinate(c.query("start_latitude"), c.query("start_longitude"))
        val to = coordinate(c.query("end_latitude"), c.query("end_longitude"))
        if (from == null || to == null) throw BackendStub.Status(400, "invalid coordinates")
        val roadKm = km(from, to) * ROAD_FACTOR
        if (roadKm / KM_PER_MILE > MAX_RIDE_MILES) throw BackendStub.Status(422, "distance_exceeded")
        json(200, JsonObject().apply {
            add("prices", JsonArray().apply {
                transport.products.forEach { p ->
                    val low = maxOf(p.minimum, p.base + p.perKm * roadKm).roundToLong()
                    val high = (low * 1.25).roundToLong()
                    add(JsonObject().apply {
                        addProperty("product_id", p.name.lowercase().replace(' ', '-'))
                        addProperty("currency_code", p.currency)
                        addProperty("display_name", p.name)
                        addProperty("estimate", "${p.currency} $low-$high")
                        addProperty("low_estimate", low)
                        addProperty("high_estimate", high)
                        addProperty("surge_multiplier", 1.0)
                        addProperty("duration", (roadKm / RIDE_KMH * 3600).roundToLong())
                        addProperty("distance", Math.round(roadKm / KM_PER_MILE * 100) / 100.0)
                    })
                }
            })
        })
    }
}

/**
 * The backend's transport suggestions (1/GapSuggestions): one gap between each two items that follow each other
 * (by start) on one day at places more than [GAP_KM] apart, from where the first ends (or, for a stay lasting past
 * the next item, from when that starts) to where and when the next one starts.
 */
internal fun BackendStub.transportGaps(u: BackendStub.User): List<JsonObject> {
    fun place(item: JsonObject, key: String) = item.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
        ?.let { it.get("latitude").asDouble to it.get("longitude").asDouble }
    fun time(item: JsonObject, key: String) = item.get(key)?.takeIf { !it.isJsonNull }?.asString?.let(::parseInstant)
    val items = u.tripItems.values.filter { time(it, "dateTimeStart") != null }.sortedBy { time(it, "dateTimeStart") }
    return items.zipWithNext().mapNotNull { (a, b) ->
        val from = place(a, "endLocation") ?: place(a, "startLocation") ?: return@mapNotNull null
        val to = place(b, "startLocation") ?: return@mapNotNull null
        val end = time(b, "dateTimeStart")!!
        val start = minOf(time(a, "dateTimeEnd") ?: time(a, "dateTimeStart")!!, end)
        val day = start.atZone(ZoneOffset.UTC).toLocalDate()
        if (km(from, to) <= GAP_KM || day != end.atZone(ZoneOffset.UTC).toLocalDate()) return@mapNotNull null
        val ids = "${a.get("id").asString}-${b.get("id").asString}"
        JsonObject().apply {
            addProperty("id", "gap-$ids"); addProperty("timelineStartId", a.get("id").asString); addProperty("timelineEndId", b.get("id").asString)
            addProperty("dayId", day.year * 10000 + day.monthValue * 100 + day.dayOfMonth); addProperty("order", 0)
            add("suggestions", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "AddTransport"); addProperty("id", "transport-$ids")
                    addProperty("dateTimeStart", gapTime.format(start)); addProperty("dateTimeEnd", gapTime.format(end))
                    addProperty("startLatitude", from.first); addProperty("startLongitude", from.second)
                    addProperty("endLatitude", to.first); addProperty("endLongitude", to.second)
                })
            })
        }
    }
}

/** Google's transit_mode group of a vehicle type. */
private fun modeOf(vehicleType: String) = when (vehicleType) {
    "HEAVY_RAIL", "COMMUTER_TRAIN", "HIGH_SPEED_TRAIN", "LONG_DISTANCE_TRAIN", "RAIL" -> "TRAIN"
    "METRO_RAIL", "SUBWAY" -> "SUBWAY"
    "TRAM", "MONORAIL" -> "TRAM"
    "BUS", "INTERCITY_BUS", "TROLLEYBUS" -> "BUS"
    else -> vehicleType
}

/** The route over [line] from [from] to [to] and its duration in seconds, or null when the line serves no stop within walking distance of both. */
private fun transitRoute(line: TransitLine, from: Pair<Double, Double>, to: Pair<Double, Double>): Pair<JsonObject, Long>? {
    val board = line.stops.indices.minByOrNull { km(from, line.stops[it]) } ?: return null
    val alight = line.stops.indices.minByOrNull { km(to, line.stops[it]) } ?: return null
    if (board == alight || km(from, line.stops[board]) > MAX_WALK_KM || km(to, line.stops[alight]) > MAX_WALK_KM) return null
    val ride = if (board < alight) line.stops.subList(board, alight + 1) else line.stops.subList(alight, board + 1).reversed()
    val rideKm = ride.zipWithNext().sumOf { (a, b) -> km(a, b) }
    val steps = listOf(
        step("WALKING", listOf(from, ride.first()), km(from, ride.first()), WALK_KMH, null),
        step("TRANSIT", ride, rideKm, line.kmh, line),
        step("WALKING", listOf(ride.last(), to), km(ride.last(), to), WALK_KMH, null),
    )
    val seconds = steps.sumOf { it.second }
    val metres = steps.sumOf { it.third }
    val departure = Instant.now().epochSecond
    val route = JsonObject().apply {
        line.fare?.let { fare ->
            add("fare", JsonObject().apply { addProperty("currency", line.currency); addProperty("value", fare); addProperty("text", "${line.currency} $fare") })
        }
        add("legs", JsonArray().apply {
            add(JsonObject().apply {
                add("departureTime", time(departure)); add("arrivalTime", time(departure + seconds))
                add("distance", measure("${metres / 1000.0} km", metres)); add("duration", measure("${seconds / 60} mins", seconds))
                addProperty("start_address", "%.5f,%.5f".format(from.first, from.second)); add("start_location", location(from))
                addProperty("end_address", "%.5f,%.5f".format(to.first, to.second)); add("end_location", location(to))
                add("steps", JsonArray().apply { steps.forEach { add(it.first) } })
            })
        })
    }
    return route to seconds
}

/** One step along [points]: the step JSON, its seconds and metres. */
private fun step(mode: String, points: List<Pair<Double, Double>>, kmLong: Double, kmh: Double, line: TransitLine?): Triple<JsonObject, Long, Long> {
    val seconds = (kmLong / kmh * 3600).roundToLong()
    val metres = (kmLong * 1000).roundToLong()
    return Triple(JsonObject().apply {
        add("distance", measure("$metres m", metres)); add("duration", measure("${seconds / 60} mins", seconds))
        add("start_location", location(points.first())); add("end_location", location(points.last()))
        add("polyline", JsonObject().apply { addProperty("points", encodePolyline(points)) })
        addProperty("travel_mode", mode)
        line?.let {
            add("transit_details", JsonObject().apply {
                add("line", JsonObject().apply {
                    addProperty("name", it.name)
                    add("agencies", JsonArray().apply {
                        add(JsonObject().apply { addProperty("name", it.agency); addProperty("phone", ""); addProperty("url", "https://${it.agency.lowercase().replace(' ', '-')}.example") })
                    })
                    add("vehicle", JsonObject().apply { addProperty("icon", ""); addProperty("name", it.vehicleType.lowercase()); addProperty("type", it.vehicleType) })
                })
            })
        }
    }, seconds, metres)
}

private fun time(epochSecond: Long) = JsonObject().apply {
    addProperty("text", clock.format(Instant.ofEpochSecond(epochSecond))); addProperty("time_zone", "UTC"); addProperty("value", epochSecond)
}

private fun measure(text: String, value: Long) = JsonObject().apply { addProperty("text", text); addProperty("value", value) }
private fun location(p: Pair<Double, Double>) = JsonObject().apply { addProperty("lat", p.first); addProperty("lng", p.second) }
private fun latLng(s: String?): Pair<Double, Double>? = s?.split(',')?.takeIf { it.size == 2 }?.let { coordinate(it[0], it[1]) }
private fun coordinate(lat: String?, lng: String?): Pair<Double, Double>? {
    val a = lat?.trim()?.toDoubleOrNull() ?: return null; val b = lng?.trim()?.toDoubleOrNull() ?: return null
    return if (a in -90.0..90.0 && b in -180.0..180.0) a to b else null
}

/** Great-circle distance in km. */
private fun km(a: Pair<Double, Double>, b: Pair<Double, Double>) = meters(a.first, a.second, b.first, b.second) / 1000

/** Google's encoded polyline format (1e5 precision, zig-zag, 5-bit chunks). */
private fun encodePolyline(points: List<Pair<Double, Double>>): String = buildString {
    var lastLat = 0L; var lastLng = 0L
    for ((lat, lng) in points) {
        val la = Math.round(lat * 1e5); val ln = Math.round(lng * 1e5)
        for (d in longArrayOf(la - lastLat, ln - lastLng)) {
            var v = if (d < 0) (d shl 1).inv() else d shl 1
            while (v >= 0x20) { append(((0x20L or (v and 0x1f)) + 63).toInt().toChar()); v = v shr 5 }
            append((v + 63).toInt().toChar())
        }
        lastLat = la; lastLng = ln
    }
}
