package com.ixsatix.travel.mobileui.notification.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class NotificationViewModel(
    val id: String,
    val title: String,
    val body: String,
    @DrawableRes val smallIcon: Int,
    @DrawableRes val bigIcon: Int,
    val channel: String,
    val intent: Intent
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(NotificationViewModel::class.java.classLoader)!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.run {
            writeString(id)
            writeString(title)
            writeString(body)
            writeInt(smallIcon)
            writeInt(bigIcon)
            writeString(channel)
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
