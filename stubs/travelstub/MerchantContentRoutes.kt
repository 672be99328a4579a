// Stand-in (not app code): the backend's per-merchant content that the app fetches after sign-in
// (AppStartInitializer): the external menu links and the contact suppliers with the emergency number.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

private val menuLinkStore = WeakHashMap<BackendStub.Merchant, JsonArray>()
private val contactStore = WeakHashMap<BackendStub.Merchant, JsonObject>()
private val contactsDownStore = WeakHashMap<BackendStub.Merchant, Boolean>()

/** The merchant's external menu links (MenuLinkResponse.Link: label, url, icon, order, subMenu, ...). */
val BackendStub.Merchant.menuLinks: JsonArray get() = synchronized(menuLinkStore) { menuLinkStore.getOrPut(this) { JsonArray() } }

/** The merchant's contact page (ContactResponseModel): "contact" with its "suppliers", and "emergency". */
val BackendStub.Merchant.contacts: JsonObject get() = synchronized(contactStore) {
    contactStore.getOrPut(this) { JsonObject().apply { add("contact", JsonObject().apply { add("suppliers", JsonArray()) }) } }
}

/** Whether the merchant's contacts service is down: it answers 503. */
var BackendStub.Merchant.contactsDown: Boolean
    get() = synchronized(contactsDownStore) { contactsDownStore[this] == true }
    set(value) = synchronized(contactsDownStore) { contactsDownStore[this] = value }

internal fun BackendStub.merchantContentRoutes() {
    route("GET", "api.travelhub.example", "2/ExternalMenuLink/android") { c ->
        c.user()
        val m = merchant(c.query("MerchantID") ?: throw BackendStub.Status(400, "MerchantID missing"))
        json(200, JsonObject().apply { add("links", m.menuLinks) })
    }
    route("GET", "contacts.travelapi.example", "1") { c ->
        c.user()
        val m = merchant(c.merchantId)
        if (m.contactsDown) throw BackendStub.Status(503, "contacts unavailable")
        json(200, m.contacts)
    }
}
