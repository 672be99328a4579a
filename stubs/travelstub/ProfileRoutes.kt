// Stand-in (not app code): the loyalty-programme service (synetor.travelapi.example: the programme catalogue
// and the traveller's memberships, RoadmapService.getSyneTor/*LoyaltyProgramMembership*), for BackendStub.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.WeakHashMap

/** A programme of the catalogue: its id, name and company, listed under its category ("Airline", "Hotel", "RentalCar", "Other"). */
class LoyaltyProgram(val id: String, val name: String, val company: String, val category: String)

private val catalogues = WeakHashMap<BackendStub, MutableList<LoyaltyProgram>>()
private val memberships = WeakHashMap<BackendStub.User, LinkedHashMap<String, JsonObject>>()

/** The programmes the service offers; tests fill it. */
fun BackendStub.loyaltyPrograms(): MutableList<LoyaltyProgram> = synchronized(catalogues) { catalogues.getOrPut(this) { mutableListOf() } }

/** [user]'s memberships by id, in the shape of LoyaltyProgramMembershipResponse's items. */
fun BackendStub.memberships(user: BackendStub.User): LinkedHashMap<String, JsonObject> = synchronized(memberships) {
    memberships.getOrPut(user) { LinkedHashMap() }
}

internal fun BackendStub.profileRoutes() {
    val host = "synetor.travelapi.example"
    route("GET", host, "1/synetor") { c ->
        c.user()
        val categories = JsonArray()
        loyaltyPrograms().groupBy { it.category }.forEach { (name, programs) ->
            categories.add(JsonObject().apply {
                addProperty("name", name)
                add("syneTor", JsonArray().apply {
                    programs.forEach { p -> add(JsonObject().apply { addProperty("id", p.id); addProperty("name", p.name); addProperty("company", p.company) }) }
                })
            })
        }
        json(200, JsonObject().apply { add("categories", categories) })
    }
    route("GET", host, "1/memberships") { c ->
        val list = JsonArray().apply { memberships(c.user()).values.forEach { add(it) } }
        json(200, JsonObject().apply { add("loyaltyProgramMemberships", list) })
    }
    /** A membership of a catalogue programme (loyaltyProgramId) or of one the user names (userProvidedProgramName). */
    fun membership(id: String, body: JsonObject): JsonObject {
        val number = body.get("membershipNumber")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (number.isEmpty()) throw BackendStub.Status(400, "membershipNumber missing")
        val programId = body.get("loyaltyProgramId")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        val program = programId?.let { pid -> loyaltyPrograms().firstOrNull { it.id == pid } ?: throw BackendStub.Status(400, "unknown programme $pid") }
        val name = program?.name ?: body.get("userProvidedProgramName")?.takeIf { !it.isJsonNull }?.asString
            ?: throw BackendStub.Status(400, "programme missing")
        return JsonObject().apply {
            addProperty("id", id); addProperty("membershipNumber", number)
            addProperty("loyaltyProgramId", program?.id); addProperty("loyaltyProgramName", name)
            addProperty("loyaltyProgramCompany", program?.company); addProperty("category", program?.category ?: "Other")
            addProperty("logoUrl", null as String?)
        }
    }
    route("POST", host, "1/memberships") { c ->
        val id = UUID.randomUUID().toString()
        val m = membership(id, c.body().asJsonObject)
        memberships(c.user())[id] = m
        json(201, m)
    }
    route("PUT", host, "1/memberships/{id}") { c ->
        val all = memberships(c.user()); val id = c.params.getValue("id")
        if (id !in all) throw BackendStub.Status(404, "no membership $id")
        all[id] = membership(id, c.body().asJsonObject)
        MockResponse().setResponseCode(204)
    }
    route("DELETE", host, "1/memberships/{id}") { c ->
        if (memberships(c.user()).remove(c.params.getValue("id")) == null) throw BackendStub.Status(404, "no membership")
        MockResponse().setResponseCode(204)
    }
}
