// Stand-in (not app code): Google's Places and Geocoding web services (maps.googleapis.com, as the app's
// GoogleMapsService calls them), the merchant's custom places tables (custompois.travelhub.example,
// AzureService) and the Alrevia restaurant search (prod.alrevia.com, AlreviaService), for BackendStub. Answers are computed from a small in-memory place list that tests fill.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One place of the world the stand-in knows. [types] are Google's place types ("restaurant", "cafe", ...);
 * [addressIn] is the formatted address by language code, for the geocoder's language variants
 * (the first entry is the local form).
 */
class StubPlace(
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val types: List<String>,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val addressIn: Map<String, String> = emptyMap(),
    val phone: String? = null,
    val website: String? = null,
    val rating: Double? = null,
    /** Its photo references (the details' "photos"). */
    val photos: List<String> = emptyList(),
) {
    val formattedAddress: String get() = addressIn.values.firstOrNull() ?: "$street $houseNumber, $postalCode $city, $country"
}

/** A merchant's custom place category (its FILTER_ table row). */
class StubCustomCategory(val id: String, val name: String, val sortOrder: Int, val color: String, val imageUrl: String)

/** A merchant's custom place (its POI_ table row), in the category [filterId]. */
class StubCustomPlace(val id: String, val filterId: String, val name: String, val lat: Double, val lng: Double,
                      val addressLine1: String, val city: String, val postalCode: String, val country: String,
                      val phone: String? = null, val website: String? = null, val summary: String? = null)

class PlacesWorld {
    /** A restaurant of the Alrevia search, with its cuisine and dietary labels as Alrevia names them ("Italian", "Halal"). */
    class Restaurant(val id: String, val name: String, val lat: Double, val lng: Double, val cuisine: String?,
                     val dietaryPreferences: List<String> = emptyList(), val street: String = "", val city: String = "")

    val places: MutableList<StubPlace> = ArrayList()
    val restaurants: MutableList<Restaurant> = ArrayList()
    /** Custom categories and places by merchant id (as the app sends it: without hyphens). */
    val customCategories: MutableMap<String, MutableList<StubCustomCategory>> = HashMap()
    val customPlaces: MutableMap<String, MutableList<StubCustomPlace>> = HashMap()
}

private val worlds = WeakHashMap<BackendStub, PlacesWorld>()

/** The places of this stand-in; tests fill it. */
fun BackendStub.placesWorld(): PlacesWorld = synchronized(worlds) { worlds.getOrPut(this) { PlacesWorld() } }

/** Great-circle distance in metres. */
internal fun meters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(a))
}

private fun location(lat: Double, lng: Double) = JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) }

private fun StubPlace.geometry() = JsonObject().apply { add("location", location(lat, lng)) }

private fun StubPlace.addressComponents() = JsonArray().apply {
    fun component(long: String, short: String, vararg types: String) = add(JsonObject().apply {
        addProperty("long_name", long); addProperty("short_name", short)
        add("types", JsonArray().apply { types.forEach(::add) })
    })
    component(houseNumber, houseNumber, "street_number")
    component(street, street, "route")
    component(postalCode, postalCode, "postal_code")
    component(city, city, "locality", "political")
    component(country, countryCode, "country", "political")
}

private fun status(results: Int) = if (results == 0) "ZERO_RESULTS" else "OK"

/** The Places, Geocoding and custom places endpoints. */
internal fun BackendStub.placesRoutes() {
    val world = placesWorld()

    // GET place/nearbysearch/json?location=LAT,LNG&radius=M&type=T&keyword=K: the places of that type within the radius, nearest first
    route("GET", "maps.googleapis.com", "maps/api/place/nearbysearch/json") { c ->
        val (lat, lng) = (c.query("location") ?: throw BackendStub.Status(400, "location missing")).split(',').map { it.toDouble() }
        val radius = c.query("radius")?.toDouble() ?: throw BackendStub.Status(400, "radius missing")
        val type = c.query("type").orEmpty()
        val keyword = c.query("keyword").orEmpty()
        val found = world.places
            .filter { (type.isEmpty() || type in it.types) && it.name.contains(keyword, true) && meters(lat, lng, it.lat, it.lng) <= radius }
            .sortedBy { meters(lat, lng, it.lat, it.lng) }
        json(200, JsonObject().apply {
            add("html_attributions", JsonArray())
            add("results", JsonArray().apply {
                found.forEach { p -> add(JsonObject().apply {
                    add("geometry", p.geometry()); addProperty("name", p.name); addProperty("place_id", p.id)
                    add("types", JsonArray().apply { p.types.forEach(::add) }); addProperty("vicinity", "${p.street} ${p.houseNumber}, ${p.city}")
                }) }
            })
            addProperty("status", status(found.size))
        })
    }

    // GET place/autocomplete/json?input=TEXT&types=T: the places whose name or city starts a word with the input
    route("GET", "maps.googleapis.com", "maps/api/place/autocomplete/json") { c ->
        val input = c.query("input").orEmpty().trim()
        val found = if (input.isEmpty()) emptyList() else world.places.filter { p ->
            "${p.name} ${p.city}".split(' ', ',').any { it.startsWith(input, true) } || p.name.startsWith(input, true)
        }
        json(200, JsonObject().apply {
            add("predictions", JsonArray().apply {
                found.forEach { p -> add(JsonObject().apply {
                    addProperty("description", "${p.name}, ${p.city}, ${p.country}"); addProperty("place_id", p.id)
                    add("types", JsonArray().apply { p.types.forEach(::add) })
                    add("structured_formatting", JsonObject().apply {
                        addProperty("main_text", p.name); addProperty("secondary_text", "${p.city}, ${p.country}")
                    })
                }) }
            })
            addProperty("status", status(found.size))
        })
    }

    // GET place/details/json?placeid=ID&fields=...: the place, NOT_FOUND for an unknown id
    route("GET", "maps.googleapis.com", "maps/api/place/details/json") { c ->
        val p = world.places.firstOrNull { it.id == c.query("placeid") }
            ?: return@route json(200, JsonObject().apply { addProperty("status", "NOT_FOUND") })
        json(200, JsonObject().apply {
            add("html_attributions", JsonArray())
            add("result", JsonObject().apply {
                addProperty("place_id", p.id); addProperty("name", p.name); add("geometry", p.geometry())
                add("address_components", p.addressComponents()); addProperty("formatted_address", p.formattedAddress)
                p.phone?.let { addProperty("international_phone_number", it) }
                p.website?.let { addProperty("website", it) }
                p.rating?.let { addProperty("rating", it) }
                add("types", JsonArray().apply { p.types.forEach(::add) })
                add("photos", JsonArray().apply { p.photos.forEach { r -> add(JsonObject().apply { addProperty("photo_reference", r) }) } })
            })
            addProperty("status", "OK")
        })
    }

    // GET geocode/json?address=TEXT&language=CODE: the places whose name is the text or whose street, house number and
    // postal code or city it names, each with its address formatted in the language asked for (the local form when there is none)
    route("GET", "maps.googleapis.com", "maps/api/geocode/json") { c ->
        val address = c.query("address").orEmpty().trim()
        val language = c.query("language").orEmpty()
        val words = address.split(' ', ',').filter { it.isNotEmpty() }.map { it.lowercase() }
        val found = world.places.filter { p ->
            p.name.equals(address, true) || (p.street.lowercase().split(' ').all { it in words } && p.houseNumber.lowercase() in words &&
                (p.postalCode.lowercase().split(' ').all { it in words } || p.city.lowercase() in words || p.addressIn.values.any { it.equals(address, true) }))
        }
        json(200, JsonObject().apply {
            add("results", JsonArray().apply {
                found.forEach { p -> add(JsonObject().apply {
                    add("address_components", p.addressComponents())
                    addProperty("formatted_address", p.addressIn[language] ?: p.formattedAddress)
                    add("geometry", p.geometry()); addProperty("place_id", p.id)
                    add("types", JsonArray().apply { add("street_address") })
                }) }
            })
            addProperty("status", status(found.size))
        })
    }

    // GET tables/FILTER_{merchant}: the merchant's custom categories; GET tables/POI_{merchant}?$filter=FilterId eq 'X' and
    // Latitude lt N and Latitude gt S and Longitude lt E and Longitude gt W: its places of that category inside the box
    route("GET", "custompois.travelhub.example", "tables/{table}") { c ->
        val table = c.params.getValue("table")
        when {
            table.startsWith("FILTER_") -> json(200, JsonArray().apply {
                world.customCategories[table.removePrefix("FILTER_")].orEmpty().forEach { f -> add(JsonObject().apply {
                    addProperty("id", f.id); addProperty("name", f.name); addProperty("sortOrder", f.sortOrder)
                    addProperty("color", f.color); addProperty("imageURL", f.imageUrl); addProperty("deleted", false)
                }) }
            })
            table.startsWith("POI_") -> {
                val filter = c.query("\$filter") ?: throw BackendStub.Status(400, "\$filter missing")
                val filterId = Regex("FilterId eq '([^']*)'").find(filter)?.groupValues?.get(1)
                fun bound(field: String, op: String) = Regex("$field $op (-?[0-9.]+)").find(filter)?.groupValues?.get(1)?.toDouble()
                val found = world.customPlaces[table.removePrefix("POI_")].orEmpty().filter { p ->
                    p.filterId == filterId &&
                        bound("Latitude", "lt")?.let { p.lat < it } != false && bound("Latitude", "gt")?.let { p.lat > it } != false &&
                        bound("Longitude", "lt")?.let { p.lng < it } != false && bound("Longitude", "gt")?.let { p.lng > it } != false
                }
                json(200, JsonArray().apply {
                    found.forEach { p -> add(JsonObject().apply {
                        addProperty("id", p.id); addProperty("filterId", p.filterId); addProperty("name", p.name)
                        addProperty("latitude", p.lat.toString()); addProperty("longitude", p.lng.toString())
                        addProperty("addressLine1", p.addressLine1); addProperty("city", p.city)
                        addProperty("postalCode", p.postalCode); addProperty("country", p.country)
                        p.phone?.let { addProperty("phone", it) }; p.website?.let { addProperty("website", it) }
                        p.summary?.let { addProperty("summary", it) }; addProperty("deleted", false)
                    }) }
                })
            }
            else -> throw BackendStub.Status(404, "no table $table")
        }
    }

    fun PlacesWorld.Restaurant.json() = JsonObject().apply {
        addProperty("id", id); addProperty("name", name)
        add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lon", lng) })
        add("address", JsonObject().apply {
            add("street", JsonArray().apply { add(street) }); addProperty("city", city)
            add("country", JsonObject().apply { addProperty("iso", "US"); addProperty("name", "United States") })
        })
        cuisine?.let { add("cuisine", JsonObject().apply { addProperty("name", it) }) }
        add("dietaryPreferences", JsonArray().apply { dietaryPreferences.forEach { d -> add(JsonObject().apply { addProperty("name", d) }) } })
    }

    // GET restaurants/search?location=LAT,LNG&radius=N&uom=m: the restaurants within the radius, nearest first
    route("GET", "prod.alrevia.com", "api-restaurant/v1/restaurants/search") { c ->
        val (lat, lng) = (c.query("location") ?: throw BackendStub.Status(400, "location missing")).split(',').map { it.toDouble() }
        val radius = c.query("radius")?.toDouble() ?: Double.MAX_VALUE
        val found = world.restaurants.filter { meters(lat, lng, it.lat, it.lng) <= radius }.sortedBy { meters(lat, lng, it.lat, it.lng) }
        json(200, JsonObject().apply { add("restaurants", JsonArray().apply { found.forEach { add(it.json()) } }) })
    }

    // GET restaurants/{id}: that restaurant, 404 for an unknown id
    route("GET", "prod.alrevia.com", "api-restaurant/v1/restaurants/{id}") { c ->
        val r = world.restaurants.firstOrNull { it.id == c.params["id"] } ?: throw BackendStub.Status(404, "no restaurant ${c.params["id"]}")
        json(200, JsonObject().apply { add("restaurants", JsonArray().apply { add(r.json()) }) })
    }
}
