// Stand-in (not app code): the itinerary share service (fenvovio), the trip reviews service (reviews) and the
// merchant's about text (about), for BackendStub.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** What one stand-in holds for these services; tests fill and read it. */
class ShareSurveyState {
    /** Shared itineraries: share token -> the trip item ids shared. */
    val shares = LinkedHashMap<String, List<String>>()

    /**
     * The review forms, by review id, in the shape of app.review2.ReviewResponse without its reviewId and tripItemId
     * ({"tintHexColor","imageUrl","supplier":{"iconUrl","title"},"questions":[{"questionId","text","type","options"...}]}).
     */
    val reviews = LinkedHashMap<String, JsonObject>()

    /** The review requests a user owes: review id -> the trip item ids it is asked for. */
    val pending = LinkedHashMap<String, MutableList<String>>()

    /** The answers received (app.review2.ReviewRequest: reviewId, tripItemId, itemId, questions), in order. */
    val answers = ArrayList<JsonObject>()

    /** The about text a merchant publishes per language: "merchantId|language" -> text. */
    val aboutTexts = HashMap<String, String>()
}

private val stateByStub = WeakHashMap<BackendStub, ShareSurveyState>()

fun BackendStub.shareSurvey(): ShareSurveyState = synchronized(stateByStub) { stateByStub.getOrPut(this) { ShareSurveyState() } }

internal fun BackendStub.shareSurveyRoutes() {
    // POST fenvovio.travelapi.example/1/ with a JSON array of the traveller's trip item ids: stores the share and answers
    // {"id": the link to the shared itinerary}; an empty list or an id that is not the user's is refused.
    route("POST", "fenvovio.travelapi.example", "1/") { c ->
        val u = c.user()
        val ids = c.body().takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: throw BackendStub.Status(400, "array of ids expected")
        if (ids.isEmpty()) throw BackendStub.Status(400, "no trip items to share")
        ids.firstOrNull { it !in u.tripItems }?.let { throw BackendStub.Status(404, "no trip item $it") }
        val token = UUID.randomUUID().toString()
        shareSurvey().shares[token] = ids
        json(200, JsonObject().apply { addProperty("id", "https://fenvovio.travelapi.example/itinerary/$token") })
    }
    // GET fenvovio.travelapi.example/itinerary/{token}: the shared link, the items it shares
    route("GET", "fenvovio.travelapi.example", "itinerary/{token}") { c ->
        val ids = shareSurvey().shares[c.params.getValue("token")] ?: throw BackendStub.Status(404, "no shared itinerary")
        val items = users.values.flatMap { u -> ids.mapNotNull { u.tripItems[it] } }
        json(200, JsonObject().apply { add("items", JsonArray().apply { items.forEach { add(it) } }) })
    }

    fun review(reviewId: String, tripItemId: String): JsonObject {
        val form = shareSurvey().reviews[reviewId] ?: throw BackendStub.Status(404, "no review $reviewId")
        return form.deepCopy().apply { addProperty("reviewId", reviewId); addProperty("tripItemId", tripItemId) }
    }
    // GET reviews.travelapi.example/3: the reviews the signed-in user is asked for, one per trip item
    route("GET", "reviews.travelapi.example", "3") { c ->
        val u = c.user()
        json(200, JsonArray().apply {
            shareSurvey().pending.forEach { (reviewId, items) -> items.filter { it in u.tripItems }.forEach { add(review(reviewId, it)) } }
        })
    }
    // GET reviews.travelapi.example/3/{reviewId}/{tripItemId}: one review form for one of the user's trip items
    route("GET", "reviews.travelapi.example", "3/{reviewId}/{tripItemId}") { c ->
        val u = c.user()
        val tripItemId = c.params.getValue("tripItemId")
        if (tripItemId !in u.tripItems) throw BackendStub.Status(404, "no trip item $tripItemId")
        json(200, review(c.params.getValue("reviewId"), tripItemId))
    }
    // POST reviews.travelapi.example/3: the answers; each must name a question of the review, a rating a score within 1..5
    route("POST", "reviews.travelapi.example", "3") { c ->
        c.user()
        val b = c.body().asJsonObject
        val reviewId = b.get("reviewId")?.asString ?: throw BackendStub.Status(400, "reviewId missing")
        if (b.get("itemId")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty()) throw BackendStub.Status(400, "itemId missing")
        val questionIds = (shareSurvey().reviews[reviewId] ?: throw BackendStub.Status(404, "no review $reviewId"))
            .getAsJsonArray("questions").map { it.asJsonObject.get("questionId").asString }.toSet()
        b.getAsJsonArray("questions").forEach { q ->
            val o = q.asJsonObject
            if (o.get("questionId")?.asString !in questionIds) throw BackendStub.Status(400, "unknown question ${o.get("questionId")}")
            val value = o.get("value")
            if (o.get("type").asString == "rating" && value.asJsonObject.get("score").asInt !in 1..5) throw BackendStub.Status(400, "score out of range")
        }
        shareSurvey().answers.add(b)
        shareSurvey().pending[reviewId]?.remove(b.get("tripItemId")?.takeIf { !it.isJsonNull }?.asString)
        MockResponse().setResponseCode(204)
    }

    // GET about.travelapi.example/{merchantId}/android.{language}.1.json: {"Text": the merchant's about text}, 404 when there is none
    route("GET", "about.travelapi.example", "{merchantId}/{file}") { c ->
        val language = Regex("android\\.([^.]+)\\.1\\.json").matchEntire(c.params.getValue("file"))?.groupValues?.get(1)
            ?: throw BackendStub.Status(404, "no file ${c.params["file"]}")
        val text = shareSurvey().aboutTexts[c.params.getValue("merchantId") + "|" + language]
            ?: throw BackendStub.Status(404, "no about text for ${c.params["merchantId"]} in $language")
        json(200, JsonObject().apply { addProperty("Text", text) })
    }
}
