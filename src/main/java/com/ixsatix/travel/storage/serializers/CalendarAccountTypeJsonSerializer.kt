/*
 * Converts CalendarAccount.Type values to and from a JSON object holding a single "name" string,
 * for use as a Gson adapter. serialize writes one of the three name constants below, and
 * deserialize reads the same key back. The strings must stay identical on both sides for stored
 * values to return as the same type. For example, Google becomes {"name":"googleCalendar"} and is
 * read back as Google.
 */
package com.ixsatix.travel.storage.serializers

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject

class CalendarAccountTypeJsonSerializer @Inject constructor() : JsonSerializer<Any>, JsonDeserializer<Any> {

    private val googleCalendarTypeName: String = "googleCalendar"
    /**
     * Stored name for CalendarAccount.Type.Outlook; the mapping goes by this string, not by the
     * constant's own name.
     */
    private val drasaNixTypeName: String = "drasaNix"
    private val localCalendarTypeName: String = "localCalendar"
    private val nameKey: String = "name"


    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json.asJsonObject
        // A missing "name" key makes get return null, and this line then throws.
        val typeName = jsonObject.get(nameKey).asString
        // Names outside the three known strings yield null rather than an error.
        return when (typeName) {
            googleCalendarTypeName -> CalendarAccount.Type.Google
            drasaNixTypeName -> CalendarAccount.Type.Outlook
            localCalendarTypeName -> CalendarAccount.Type.LocalCalendar
            else -> null
        }
    }

    override fun serialize(
        src: Any?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Any src other than a CalendarAccount.Type, null included, fails here in the cast.
        val calendarType = src as CalendarAccount.Type
        val json = JsonObject()

        when (calendarType) {
            CalendarAccount.Type.Google -> json.addProperty(
                nameKey,
                googleCalendarTypeName
            )
            CalendarAccount.Type.Outlook -> json.addProperty(
                nameKey,
                drasaNixTypeName
            )
            CalendarAccount.Type.LocalCalendar -> json.addProperty(
                nameKey,
                localCalendarTypeName
            )
        }
        return json
    }
}
