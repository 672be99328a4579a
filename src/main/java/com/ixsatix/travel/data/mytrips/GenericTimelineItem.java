/*
 * A timeline entry that adds to the TripItem fields start and end coordinates, start and end dates
 * held both as text and as Joda LocalDateTime values, a name and a future flag. Parcelling writes
 * the TripItem part first through super, then these fields, and the Parcel constructor reads them
 * back in the same order.
 */
package com.ixsatix.travel.data.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GenericTimelineItem extends TripItem {
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
    public String startDate;
    public LocalDateTime startDateTime;
    public String endDate;
    public LocalDateTime endDateTime;
    public String name;
    public boolean futureFlag;

    /**
     * Shared by every instance and subclass. The pattern gives a four-digit year, two-digit month
     * and day, a literal T, then 24-hour hours, minutes and seconds, with no fraction or time
     * zone.
     */
    public static DateTimeFormatter isoDateTimeFormatter;

    static {
        isoDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
    }

    @Override
    public String toString() {
        return "GenericTimelineItem{" +
                "startLatitude=" + startLatitude +
                ", startLongitude=" + startLongitude +
                ", endLatitude=" + endLatitude +
                ", endLongitude=" + endLongitude +
                ", startDate='" + startDate + '\'' +
                ", startDateTime=" + startDateTime +
                ", endDate='" + endDate + '\'' +
                ", endDateTime=" + endDateTime +
                ", name='" + name + '\'' +
                ", isFutureItem=" + futureFlag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.startLatitude);
        dest.writeDouble(this.startLongitude);
        dest.writeDouble(this.endLatitude);
        dest.writeDouble(this.endLongitude);
        // Both the text date and the LocalDateTime are written, and nothing here keeps them in
        // step. LocalDateTime is neither a String nor Parcelable, so writeValue stores it as a
        // Serializable and readValue casts it back; a null survives as null.
        dest.writeString(this.startDate);
        dest.writeValue(this.startDateTime);
        dest.writeString(this.endDate);
        dest.writeValue(this.endDateTime);
        dest.writeString(this.name);
        // futureFlag is separate from the inherited isFutureItem, which super already wrote. Both
        // travel in the parcel as a 1 or 0 byte.
        dest.writeByte(this.futureFlag ? (byte) 1 : (byte) 0);
    }

    public GenericTimelineItem() {
    }

    public GenericTimelineItem(Parcel in) {
        super(in);
        this.startLatitude = in.readDouble();
        this.startLongitude = in.readDouble();
        this.endLatitude = in.readDouble();
        this.endLongitude = in.readDouble();
        this.startDate = in.readString();
        this.startDateTime = (LocalDateTime) in.readValue(LocalDateTime.class.getClassLoader());
        this.endDate = in.readString();
        this.endDateTime = (LocalDateTime) in.readValue(LocalDateTime.class.getClassLoader());
        this.name = in.readString();
        this.futureFlag = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GenericTimelineItem> CREATOR = new Parcelable.Creator<GenericTimelineItem>() {
        @Override
        public GenericTimelineItem createFromParcel(Parcel source) {
            return new GenericTimelineItem(source);
        }

        @Override
        public GenericTimelineItem[] newArray(int size) {
            return new GenericTimelineItem[size];
        }
    };
}
