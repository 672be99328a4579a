/*
 * An airport record of four text fields that Android can pass between components as a Parcel;
 * writeToParcel, the Parcel constructor and CREATOR together write and rebuild it.
 */
package com.ixsatix.travel.data.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

public class Airport implements Parcelable {
    public String iataCode;
    public String icaoCode;
    public String city;
    public String countryCode;

    public Airport() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Airport{" +
                "iataCode='" + iataCode + '\'' +
                ", icaoCode='" + icaoCode + '\'' +
                ", city='" + city + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, which reads the two codes, the
        // city and the country code back in the same sequence; a null field comes back as null.
        dest.writeString(this.iataCode);
        dest.writeString(this.icaoCode);
        dest.writeString(this.city);
        dest.writeString(this.countryCode);
    }

    public Airport(Parcel in) {
        this.iataCode = in.readString();
        this.icaoCode = in.readString();
        this.city = in.readString();
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<Airport> CREATOR = new Parcelable.Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };
}
