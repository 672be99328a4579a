package com.ixsatix.travel.data.mytrips.gaps

import android.os.Parcel
import android.os.Parcelable
import ap.a_2
import ap.c

data class Suggestion(
    @c("id") @a_2 var id: String? = null,
    @c("type") @a_2 var type: String? = null,
    @c("dateTimeStart") @a_2 var dateTimeStart: String? = null,
    @c("dateTimeEnd") @a_2 var dateTimeEnd: String? = null,
    @c("startLatitude") @a_2 var startLatitude: Double? = null,
    @c("startLongitude") @a_2 var startLongitude: Double? = null,
    @c("endLatitude") @a_2 var endLatitude: Double? = null,
    @c("endLongitude") @a_2 var endLongitude: Double? = null,
    @c("createdBy") @a_2 var createdBy: String? = null,
    @c("isDisabledByUser") @a_2 var isDisabledByUser: Boolean? = null,
    @c("level") @a_2 var level: String? = null,
    @c("category") @a_2 var category: String? = null,
    @c("visibleFromUTC") @a_2 var visibleFromUTC: String? = null,
    @c("visibleToUTC") @a_2 var visibleToUTC: String? = null,
    val data: GenericSuggestionData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(dateTimeStart)
        dest.writeString(dateTimeEnd)
        // writeValue stores a type tag before each value, so a null Double or Boolean is kept as
        // null instead of becoming 0 or false.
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
        // writeParcelable records the payload's class name, so readParcelable can rebuild the
        // concrete GenericSuggestionData.
        dest.writeParcelable(data, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = object : Parcelable.Creator<Suggestion> {
            override fun createFromParcel(source: Parcel): Suggestion = with(source) {
                // Arguments mirror writeToParcel one-to-one: four strings, four values, a string,
                // a value, four strings, then the parcelable. Any reordering shifts all later
                // fields.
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
