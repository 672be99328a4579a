/*
 * A timeline item that adds one optional TransportRoute to whatever GenericTimelineItem already
 * parcels. The parcel constructor and writeToParcel each call the parent first and then handle the
 * route, so the route always sits after the parent's fields. The creator simply delegates to the
 * parcel constructor.
 */
package com.ixsatix.travel.data.mytrips

import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.data.transport.models.TransportRoute

class TransportItem : GenericTimelineItem {
    var route: TransportRoute? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        route = parcel.readParcelable(TransportRoute::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(route, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = TransportItemCreator()
    }

    class TransportItemCreator : Parcelable.Creator<TransportItem> {
        override fun createFromParcel(parcel: Parcel) = TransportItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TransportItem>(size)
    }
}
