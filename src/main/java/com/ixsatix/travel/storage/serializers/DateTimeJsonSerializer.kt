/*
 * Reads and writes Joda DateTime values as single JSON strings in one fixed pattern. The pattern
 * has second precision and a numeric offset such as +0200, so milliseconds are dropped when a
 * value is written.
 */
package com.ixsatix.travel.storage.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeJsonSerializer @Inject constructor() : JsonSerializer<Any>, JsonDeserializer<Any> {

    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * withOffsetParsed keeps the offset found in the text instead of converting to the default
     * zone, so a value written with +0200 reads back with +0200; non-string input fails in
     * asString.
     */
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? = dateTimeFormatter.withOffsetParsed().parseDateTime(json.asString)

    override fun serialize(
        src: Any?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive((src as DateTime).toString(dateTimeFormatter))
}
