/*
 * The base record for one trip item, holding identifiers, a type, appointment times, origin and
 * destination locations, a date and a future flag, and able to travel as a Parcel.
 * GenericTimelineItem and CalendarItem extend it. Their parcel code calls this class's
 * writeToParcel and Parcel constructor first, so for those classes the fields here lead the
 * parcel.
 */
package com.ixsatix.travel.data.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormatter;

import com.ixsatix.travel.data.mytrips.ItemType;

public class TripItem implements Parcelable {
    public String id;
    public String tripId;
    public String itemSource;
    public ItemType type;
    public String bookingId;
    public String bookingReference;
    public String itemId;
    public String reference;
    public LocalDateTime appointmentStart;
    public LocalDateTime appointmentEnd;
    public Location origin;
    public Location destination;
    public LocalDateTime date;
    /**
     * toString shows this formatter, but it is never written to the parcel, so an item rebuilt
     * from a Parcel has it as null.
     */
    public DateTimeFormatter dateTimeFormat;
    public boolean isFutureItem ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TripItem{" +
                "dateTimeFormat=" + dateTimeFormat +
                ", id='" + id + '\'' +
                ", tripId='" + tripId + '\'' +
                ", itemSource='" + itemSource + '\'' +
                ", type=" + type +
                ", bookingId='" + bookingId + '\'' +
                ", bookingReference='" + bookingReference + '\'' +
                ", itemId='" + itemId + '\'' +
                ", reference='" + reference + '\'' +
                ", appointmentStart=" + appointmentStart +
                ", appointmentEnd=" + appointmentEnd +
                ", origin=" + origin +
                ", destination=" + destination +
                ", date=" + date +
                ", isFutureItem=" + isFutureItem +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor.
        // Inserting, removing or reordering one without the other shifts every later field,
        // including the subclass fields that follow these.
        dest.writeString(this.id);
        dest.writeString(this.tripId);
        dest.writeString(this.itemSource);
        // type goes through writeValue rather than a typed writer, so a null type is written as a
        // null marker and read back as null.
        dest.writeValue(this.type);
        dest.writeString(this.bookingId);
        dest.writeString(this.bookingReference);
        dest.writeString(this.itemId);
        dest.writeString(this.reference);
        dest.writeValue(this.appointmentStart);
        dest.writeValue(this.appointmentEnd);
        // Locations are written as nested Parcelables, each carrying its own airport and address.
        // An item with both ends set therefore parcels two full Location trees.
        dest.writeValue(this.origin);
        dest.writeValue(this.destination);
        dest.writeValue(this.date);
        dest.writeByte(this.isFutureItem ? (byte) 1 : (byte) 0);
    }

    public TripItem() {
    }

    public TripItem(Parcel in) {
        this.id = in.readString();
        this.tripId = in.readString();
        this.itemSource = in.readString();
        this.type = (ItemType) in.readValue(ItemType.class.getClassLoader());
        this.bookingId = in.readString();
        this.bookingReference = in.readString();
        this.itemId = in.readString();
        this.reference = in.readString();
        this.appointmentStart = (LocalDateTime) in.readValue(LocalDateTime.class.getClassLoader());
        this.appointmentEnd = (LocalDateTime) in.readValue(LocalDateTime.class.getClassLoader());
        this.origin = (Location) in.readValue(Location.class.getClassLoader());
        this.destination = (Location) in.readValue(Location.class.getClassLoader());
        this.date = (LocalDateTime) in.readValue(LocalDateTime.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isFutureItem = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TripItem> CREATOR = new Parcelable.Creator<TripItem>() {
        @Override
        public TripItem createFromParcel(Parcel source) {
            return new TripItem(source);
        }

        @Override
        public TripItem[] newArray(int size) {
            return new TripItem[size];
        }
    };
}
