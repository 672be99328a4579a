// Stand-in (not app code): the backend's FAQ documents, for BackendStub.
package travelstub

import com.google.gson.JsonObject
import java.util.WeakHashMap

private val faqByStub = WeakHashMap<BackendStub, HashMap<String, JsonObject>>()

/**
 * The FAQ a merchant publishes for the Android app in [language], in the shape of RoadmapService.getFaq's
 * FaqResponse ({"Categories":[{"Title","Order","FaqItems":[{"Question","Answer","Order"}]}]}); tests fill it.
 */
fun BackendStub.faq(merchantId: String, language: String): JsonObject = synchronized(faqByStub) {
    faqByStub.getOrPut(this) { HashMap() }.getOrPut("$merchantId|$language") { JsonObject() }
}

/** GET faq.travelapi.example/2/{merchantId}/android.{language}.1.json: a published FAQ, 404 when there is none. */
internal fun BackendStub.faqRoutes() {
    route("GET", "faq.travelapi.example", "2/{merchantId}/{file}") { c ->
        val language = Regex("android\\.([^.]+)\\.1\\.json").matchEntire(c.params.getValue("file"))?.groupValues?.get(1)
            ?: throw BackendStub.Status(404, "no file ${c.params["file"]}")
        val doc = synchronized(faqByStub) { faqByStub[this]?.get(c.params.getValue("merchantId") + "|" + language) }
            ?: throw BackendStub.Status(404, "no FAQ for ${c.params["merchantId"]} in $language")
        json(200, doc)
    }
}
