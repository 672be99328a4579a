/*
 * Loads the bundled assistance-center list: the raw JSON resource is read into a UTF-8 string and
 * Gson turns it into an AssistanceCenters object, filling only fields marked with @Expose.
 */
package app.startup2

import android.content.Context
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.isos.AssistanceCenters
import com.google.gson.GsonBuilder
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

internal object AssistanceCentersReader {

    fun loadAssistanceCenters(context: Context): AssistanceCenters {
        val inputStream: InputStream = context.resources.openRawResource(R.raw.isos_assistance_centers)
        var assistanceCentersJson = ""

        try {
            // Sizes the buffer from available() and fills it with one read call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            assistanceCentersJson = String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // excludeFieldsWithoutExposeAnnotation means any AssistanceCenters field without @Expose
        // is not set from the JSON.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
            .fromJson<AssistanceCenters>(
                assistanceCentersJson,
                AssistanceCenters::class.java
            )
    }
}
