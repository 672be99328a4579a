package com.ixsatix.travel.storage.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Polymorphic Gson adapter in the manner of gson-extras' RuntimeTypeAdapterFactory (not served by
 * any registry): each registered subtype is written with a [typeFieldName] property holding its
 * label (the simple class name), and read back into the subtype that label names. Without an
 * explicit base type, the base is the superclass of the first registered subtype.
 */
class RuntimeTypeAdapterFactory<T>(
    private var baseType: Class<*>? = null,
    private val typeFieldName: String = "type"
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /** registerSubtype(type): labels the subtype with its simple name. */
    fun a(type: Class<out T>): RuntimeTypeAdapterFactory<T> = registerSubtype(type, type.simpleName)

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) { "types and labels must be unique" }
        if (baseType == null) baseType = type.superclass
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val delegates = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for (subtype in labelToSubtype.values) {
            delegates[subtype] = gson.getDelegateAdapter(this, TypeToken.get(subtype))
        }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = Streams.parse(reader)
                if (element.isJsonNull) return null
                val label = element.asJsonObject.remove(typeFieldName)
                    ?: throw JsonParseException("cannot deserialize $baseType because it does not define a field named $typeFieldName")
                val subtype = labelToSubtype[label.asString]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named ${label.asString}; did you forget to register a subtype?")
                @Suppress("UNCHECKED_CAST")
                return (delegates.getValue(subtype) as TypeAdapter<R>).fromJsonTree(element)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val subtype = value!!::class.java
                val label = subtypeToLabel[subtype]
                    ?: throw JsonParseException("cannot serialize ${subtype.name}; did you forget to register a subtype?")
                @Suppress("UNCHECKED_CAST")
                val fields = (delegates.getValue(subtype) as TypeAdapter<R>).toJsonTree(value).asJsonObject
                if (fields.has(typeFieldName)) {
                    throw JsonParseException("cannot serialize ${subtype.name} because it already defines a field named $typeFieldName")
                }
                val withType = JsonObject()
                withType.add(typeFieldName, JsonPrimitive(label))
                for ((key, field) in fields.entrySet()) withType.add(key, field)
                Streams.write(withType, out)
            }
        }.nullSafe()
    }
}
