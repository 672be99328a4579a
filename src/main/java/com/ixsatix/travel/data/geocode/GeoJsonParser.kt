/*
 * Turns a GeoJSON country stream into a CountryList, choosing a concrete geometry class for each
 * country. parse reads the stream as UTF-8 text and runs Gson with CountryParser registered for
 * Country and only @Expose fields bound, so each element of countries passes through
 * CountryParser.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class GeoJsonParser @Inject constructor() {

    companion object {
        @JvmStatic
        fun parse(stream: InputStream): CountryList {
            val json = try {
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                stream.close()

                String(buffer, StandardCharsets.UTF_8)
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }

            return GsonBuilder()
                .registerTypeAdapter(Country::class.java, CountryParser())
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .fromJson(json, CountryList::class.java)
        }
    }

    class CountryParser : JsonDeserializer<Country> {
        /**
         * A plain Gson without this adapter, so parsing Country inside deserialize does not call
         * back into CountryParser.
         */
        val gson = Gson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Country {
            val country = gson.fromJson(json, Country::class.java)
            // Pick the concrete geometry class from the declared type
            val geometry = when (country.geometry.type) {
                "Polygon" -> Polygon::class.java
                "MultiPolygon" -> MultiPolygon::class.java
                else -> Geometry::class.java
            }

            // A missing or null geometry object fails at the !!.
            country.geometry = gson.fromJson(json.asJsonObject.get("geometry"), geometry)!!

            return country
        }
    }
}
