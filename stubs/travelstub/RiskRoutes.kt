// Stand-in (not app code): the risk and safety service (riskandsafety.travelapi.example: the destination page
// that RoadmapService.getRiskAndSafety reads and the trip cards of getEvveNex) and International SOS's
// country guides (api.internationalsos.com, IsosService), for BackendStub.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.util.WeakHashMap

private val riskByStub = WeakHashMap<BackendStub, HashMap<String, CountryRisk>>()
private val isosByStub = WeakHashMap<BackendStub, HashMap<String, JsonArray>>()

/**
 * What the service knows of one destination country: its risk level (a name and the colour it is shown in),
 * the advice for travellers, and the entry rules by citizenship (ISO 2 code -> text).
 */
class CountryRisk(val level: String, val color: String, val advice: String, val entryRules: Map<String, String> = emptyMap())

/** The risk information per destination country, by ISO 2 code; tests fill it. */
fun BackendStub.countryRisks(): MutableMap<String, CountryRisk> = synchronized(riskByStub) { riskByStub.getOrPut(this) { HashMap() } }

/**
 * International SOS's super summaries per country, by ISO 2 code: the "supersummaries" of the country guide
 * ([{"name","title","body",...}], the shape of app.model.isos.IsosResponseModel); tests fill it.
 */
fun BackendStub.isosGuides(): MutableMap<String, JsonArray> = synchronized(isosByStub) { isosByStub.getOrPut(this) { HashMap() } }

internal fun BackendStub.riskRoutes() {
    val host = "riskandsafety.travelapi.example"

    /**
     * GET 2/enrichedtemplates?templateId&countryId&stateId&cityName&citizenship&departureCountryId: the destination's
     * page as a content template (PromotionResponse): its title, risk level and advice, the departure it is read for,
     * and the entry rules for the given citizenship, or without one the citizenship search bar. 404 for a country
     * the service has nothing on.
     */
    route("GET", host, "2/enrichedtemplates") { c ->
        c.user()
        val country = c.query("countryId")?.uppercase() ?: throw BackendStub.Status(400, "countryId missing")
        val city = c.query("cityName") ?: throw BackendStub.Status(400, "cityName missing")
        val risk = countryRisks()[country] ?: throw BackendStub.Status(404, "no risk information for $country")
        val citizenship = c.query("citizenship")?.uppercase()
        val departure = c.query("departureCountryId")
        val elements = JsonArray().apply {
            add(element("title") { addProperty("title", "$city, $country"); addProperty("titleType", "h1") })
            add(element("paragraph") { addProperty("text", "Risk level: ${risk.level}") })
            add(element("paragraph") { addProperty("text", risk.advice) })
            if (departure != null) add(element("paragraph") { addProperty("text", "Travelling from $departure") })
            if (citizenship == null) {
                add(element("search") { addProperty("action", "citizenship"); addProperty("text", "Select your citizenship") })
            } else {
                add(element("paragraph") {
                    addProperty("text", risk.entryRules[citizenship] ?: "No entry information for citizens of $citizenship")
                })
            }
        }
        json(200, JsonObject().apply {
            addProperty("templateId", c.query("templateId"))
            addProperty("contentId", "riskandsafety-$country")
            addProperty("analyticsTitle", "Risk and safety $country")
            add("elements", elements)
        })
    }

    /**
     * POST 2/tripcards with the trip's destinations (EvveNexRequest: cityName, countryId, departure...): one card per
     * destination the service knows, with its risk level and the link to the destination's page.
     */
    route("POST", host, "2/tripcards") { c ->
        c.user()
        json(200, JsonArray().apply {
            c.body().asJsonArray.map { it.asJsonObject }.forEach { r ->
                val city = r.get("cityName")?.takeIf { !it.isJsonNull }?.asString ?: return@forEach
                val country = r.get("countryId")?.takeIf { !it.isJsonNull }?.asString?.uppercase() ?: return@forEach
                val risk = countryRisks()[country] ?: return@forEach
                val link = StringBuilder("roadmapp://deeplink/riskandsafety?countryId=$country&cityName=${enc(city)}")
                r.get("departureCountryId")?.takeIf { !it.isJsonNull }?.let { link.append("&departureCountryId=${enc(it.asString)}") }
                r.get("departureCityName")?.takeIf { !it.isJsonNull }?.let { link.append("&departureCityName=${enc(it.asString)}") }
                add(JsonObject().apply {
                    addProperty("cityName", city)
                    addProperty("deeplink", link.toString())
                    add("tripCardTopics", JsonArray().apply {
                        add(JsonObject().apply { addProperty("label", "Risk level"); addProperty("text", risk.level); addProperty("color", risk.color) })
                    })
                })
            }
        })
    }

    /**
     * GET api.internationalsos.com/countryguides/country/{country}/supersummary: the country guide's super summaries,
     * for the app's access token only (IsosService sends it as the Authorization header); 404 for a country without a guide.
     */
    route("GET", "api.internationalsos.com", "countryguides/country/{country}/supersummary") { c ->
        if (c.request.getHeader("Authorization") != ISOS_ACCESS_TOKEN) throw BackendStub.Status(401, "unknown access token")
        val country = c.params.getValue("country").uppercase()
        val summaries = isosGuides()[country] ?: throw BackendStub.Status(404, "no country guide for $country")
        json(200, JsonObject().apply {
            add("destinations", JsonArray().apply {
                add(JsonObject().apply { addProperty("country", country); addProperty("lang", "en"); add("supersummaries", summaries) })
            })
        })
    }
}

/** The access token International SOS issued to the app (its R.string.garveNexISOSAccessToken). */
private const val ISOS_ACCESS_TOKEN = "travel-isos-token"

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

private fun element(type: String, fill: JsonObject.() -> Unit) = JsonObject().apply { addProperty("type", type); fill() }
