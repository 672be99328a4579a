/*
 * One suggestion record holding an id, a type and a category, a start and end time and position,
 * its creator, a user-disabled flag, a level, a UTC visibility window and an optional payload. The
 * payload field carries no Gson annotations. In the parcel, strings go through writeString,
 * nullable numbers and the Boolean through writeValue, and the payload through writeParcelable.
 * The anonymous CREATOR reads everything back in the identical order.
 */
package com.ixsatix.travel.data.mytrips.gaps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Suggestion(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("dateTimeStart") @Expose var dateTimeStart: String? = null,
    @SerializedName("dateTimeEnd") @Expose var dateTimeEnd: String? = null,
    @SerializedName("startLatitude") @Expose var startLatitude: Double? = null,
    @SerializedName("startLongitude") @Expose var startLongitude: Double? = null,
    @SerializedName("endLatitude") @Expose var endLatitude: Double? = null,
    @SerializedName("endLongitude") @Expose var endLongitude: Double? = null,
    @SerializedName("createdBy") @Expose var createdBy: String? = null,
    @SerializedName("isDisabledByUser") @Expose var isDisabledByUser: Boolean? = null,
    @SerializedName("level") @Expose var level: String? = null,
    @SerializedName("category") @Expose var category: String? = null,
    @SerializedName("visibleFromUTC") @Expose var visibleFromUTC: String? = null,
    @SerializedName("visibleToUTC") @Expose var visibleToUTC: String? = null,
    val data: GenericSuggestionData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(dateTimeStart)
        dest.writeString(dateTimeEnd)
        // writeValue tags each value with its type, which lets a null Double or Boolean
        // round-trip. readValue returns the boxed value or null, which is then cast back, so a
        // null startLatitude stays null instead of becoming 0.0.
        dest.writeValue(startLatitude)
        dest.writeValue(startLongitude)
        dest.writeValue(endLatitude)
        dest.writeValue(endLongitude)
        dest.writeString(createdBy)
        dest.writeValue(isDisabledByUser)
        dest.writeString(level)
        dest.writeString(category)
        dest.writeString(visibleFromUTC)
        dest.writeString(visibleToUTC)
        // writeParcelable stores the payload's class name before its fields. This lets
        // readParcelable pick the concrete class, such as SuggestedTransportData, behind the
        // GenericSuggestionData type, provided that class can be loaded through the given class
        // loader.
        dest.writeParcelable(data, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = object : Parcelable.Creator<Suggestion> {
            override fun createFromParcel(source: Parcel): Suggestion = with(source) {
                Suggestion(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readValue(Double::class.java.classLoader) as Double?,
                        readValue(Double::class.java.classLoader) as Double?,
                        readValue(Double::class.java.classLoader) as Double?,
                        readValue(Double::class.java.classLoader) as Double?,
                        readString(),
                        readValue(Boolean::class.java.classLoader) as Boolean?,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readParcelable(GenericSuggestionData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Suggestion?> = arrayOfNulls(size)
        }
    }
}
