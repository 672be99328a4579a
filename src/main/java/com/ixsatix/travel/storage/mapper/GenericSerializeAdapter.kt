/*
 * Lets Gson save and restore values declared as a base type. Each value is wrapped in an object
 * that holds its runtime class name and its serialized data.
 */
package com.ixsatix.travel.storage.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GenericSerializeAdapter<T : Any> : JsonDeserializer<T>, JsonSerializer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext
    ): T {
        val jsonObject = json.asJsonObject
        // The class is loaded from the stored name and the type argument is ignored. Renaming or
        // moving a stored class therefore breaks reading JSON saved earlier.
        val clazz = Class.forName(jsonObject.getAsJsonPrimitive("CLASSNAME").asString)
        return context.deserialize(jsonObject["DATA"], clazz)
    }

    override fun serialize(
        src: T,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("CLASSNAME", src.javaClass.name)
        jsonObject.add("DATA", context.serialize(src))
        return jsonObject
    }
}
