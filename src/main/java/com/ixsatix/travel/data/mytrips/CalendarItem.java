/*
 * A calendar entry placed on the trip timeline, adding a title, organizer, all-day flag, text
 * fields and an optional address to the fields it inherits. Parcelling chains through the
 * superclasses: writeToParcel calls its parent first and the Parcel constructor calls super(in)
 * first, so inherited fields come before the calendar ones.
 */
package com.ixsatix.travel.data.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarItem extends GenericTimelineItem {
    public String externalId;
    public String title;
    public String organizer;
    public boolean allDay;
    public String summary;
    public String url;
    public String location;
    public Address address;

    @Override
    public final String toString() {
        // Only this class's own fields are printed; the inherited trip and timeline fields are
        // left out.
        return "CalendarItem{" +
                "externalId='" + externalId + '\'' +
                ", title='" + title + '\'' +
                ", organizer='" + organizer + '\'' +
                ", isAllDay=" + allDay +
                ", summary='" + summary + '\'' +
                ", url='" + url + '\'' +
                ", location='" + location + '\'' +
                ", address=" + address +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This must run before any calendar field is written, because the constructor below reads
        // through super(in) before its own fields. The method is final, so subclasses cannot
        // extend it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.externalId);
        dest.writeString(this.title);
        dest.writeString(this.organizer);
        dest.writeByte(this.allDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.summary);
        dest.writeString(this.url);
        dest.writeString(this.location);
        // writeValue stores a type marker before the Address, or a null marker, so readValue below
        // can rebuild either case with the Address class loader.
        dest.writeValue(this.address);
    }

    public CalendarItem() {
    }

    public CalendarItem(Parcel in) {
        super(in);
        this.externalId = in.readString();
        this.title = in.readString();
        this.organizer = in.readString();
        this.allDay = in.readByte() != 0;
        this.summary = in.readString();
        this.url = in.readString();
        this.location = in.readString();
        this.address = (Address) in.readValue(Address.class.getClassLoader());
    }

    public static final Parcelable.Creator<CalendarItem> CREATOR = new Parcelable.Creator<CalendarItem>() {
        @Override
        public CalendarItem createFromParcel(Parcel source) {
            return new CalendarItem(source);
        }

        @Override
        public CalendarItem[] newArray(int size) {
            return new CalendarItem[size];
        }
    };
}
