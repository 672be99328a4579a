/*
 * Carries everything needed to build one notification and can travel in two forms: as JSON through
 * Gson, and as a Parcel. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, and CREATOR is the entry point the Parcelable runtime uses to rebuild instances.
 * IntentUriAdapter converts the intent field to and from a string for Gson.
 */
package com.ixsatix.travel.mobileui.notification.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class NotificationViewModel(
    val id: String,
    val title: String,
    val body: String,
    @DrawableRes val smallIcon: Int,
    @DrawableRes val bigIcon: Int,
    val channel: String,
    // Gson can't take an Intent apart (its Bundle and Parcel internals), so it travels as its intent: URI
    @field:JsonAdapter(IntentUriAdapter::class) val intent: Intent
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; each !! holds because writeToParcel only
     * writes non-null values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(NotificationViewModel::class.java.classLoader)!!
    )

    /**
     * 0 means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.run {
            writeString(id)
            writeString(title)
            writeString(body)
            writeInt(smallIcon)
            writeInt(bigIcon)
            writeString(channel)
            // The Intent is written as a nested Parcelable, so it keeps all its extras here,
            // unlike the JSON form.
            writeParcelable(intent, flags)
        }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationViewModel> {
            override fun createFromParcel(parcel: Parcel): NotificationViewModel = NotificationViewModel(parcel)
            override fun newArray(size: Int): Array<NotificationViewModel?> = arrayOfNulls(size)
        }
    }
}

/** Writes an Intent as its intent: URI and reads it back. */
internal class IntentUriAdapter : TypeAdapter<Intent>() {
    /**
     * URI_INTENT_SCHEME yields an "intent:" string holding action, data, component, flags and
     * primitive or String extras; other extras are not carried.
     */
    override fun write(out: JsonWriter, value: Intent) {
        out.value(value.toUri(Intent.URI_INTENT_SCHEME))
    }

    /**
     * parseUri throws URISyntaxException on a malformed string, and that exception leaves Gson's
     * fromJson.
     */
    override fun read(reader: JsonReader): Intent = Intent.parseUri(reader.nextString(), Intent.URI_INTENT_SCHEME)
}
