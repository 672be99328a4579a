// Stand-in (not app code): the content services of the promotion pages and destination guides, for BackendStub:
// the templates service (RoadmapService.getPromotion/getPromotions) and the destinations service
// (RoadmapService.getQuadeLin/getPromotionLocations).
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.WeakHashMap

/** What the content editors published: page templates by template id, their content by content id, locations by id. */
class PublishedContent {
    /**
     * A page template: {"backgroundColor","elements":[...]} in the shape of app.content.elements.PromotionResponse's
     * elements; a string value "{{name}}" anywhere in it is filled from the content's field "name".
     */
    val templates = HashMap<String, JsonObject>()

    /** The content of a page: its fields (at least "analyticsTitle"), by content id. */
    val contents = HashMap<String, JsonObject>()

    /** Destination guides (app.content.elements.QuadeLinResponse) by location id. */
    val locations = LinkedHashMap<String, JsonObject>()
}

private val contentByStub = WeakHashMap<BackendStub, PublishedContent>()

/** The content this backend serves; tests fill it. */
fun BackendStub.publishedContent(): PublishedContent = synchronized(contentByStub) { contentByStub.getOrPut(this) { PublishedContent() } }

/** The template [templateId] enriched with the content [contentId], or null when either is missing. */
private fun PublishedContent.enriched(templateId: String, contentId: String): JsonObject? {
    val template = templates[templateId] ?: return null
    val content = contents[contentId] ?: return null
    fun fill(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, fill(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(fill(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString ->
            Regex("^\\{\\{(\\w+)}}$").find(e.asString)?.let { content.get(it.groupValues[1]) } ?: e
        else -> e
    }
    return (fill(template) as JsonObject).apply {
        addProperty("templateId", templateId)
        addProperty("contentId", contentId)
        add("analyticsTitle", content.get("analyticsTitle"))
    }
}

/**
 * GET templates.travelapi.example/api/enrichedtemplates?templateId&contentId: the template filled with the content,
 * 404 when one of them is not published; .../getall: the same as a list (empty when not published).
 * GET destinations.travelapi.example/api/locations?locationId: the location, 404 for an unknown id; .../getall: as a list.
 * All for a signed-in traveller.
 */
internal fun BackendStub.promotionRoutes() {
    fun BackendStub.Call.required(name: String) = query(name)?.takeIf { it.isNotEmpty() } ?: throw BackendStub.Status(400, "$name missing")
    route("GET", "templates.travelapi.example", "api/enrichedtemplates") { c ->
        c.user()
        json(200, publishedContent().enriched(c.required("templateId"), c.required("contentId"))
            ?: throw BackendStub.Status(404, "no content ${c.query("contentId")} for template ${c.query("templateId")}"))
    }
    route("GET", "templates.travelapi.example", "api/enrichedtemplates/getall") { c ->
        c.user()
        json(200, JsonArray().apply { publishedContent().enriched(c.required("templateId"), c.required("contentId"))?.let(::add) })
    }
    route("GET", "destinations.travelapi.example", "api/locations") { c ->
        c.user()
        val id = c.required("locationId")
        json(200, publishedContent().locations[id] ?: throw BackendStub.Status(404, "no location $id"))
    }
    route("GET", "destinations.travelapi.example", "api/locations/getall") { c ->
        c.user()
        json(200, JsonArray().apply { publishedContent().locations[c.required("locationId")]?.let(::add) })
    }
}
