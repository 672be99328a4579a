/*
 * A place given by optional longitude and latitude plus an optional airport and address, which
 * Gson can fill from JSON and Android can pass as a Parcel. Only the two coordinates carry Gson
 * names, spelled Longitude and Latitude with a capital first letter; airport and address are plain
 * fields.
 */
package com.ixsatix.travel.data.mytrips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;


public class Location implements Parcelable {
    /**
     * The arguments come longitude first, then latitude. Swapping them at a call site still
     * compiles because both are doubles.
     */
    public Location(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.airport = null;
        this.address = null;
    }

    @SerializedName("Longitude")
    @Expose
    private Double longitude;

    @SerializedName("Latitude")
    @Expose
    private Double latitude;

    public Airport airport;

    public Address address;

    @Override
    public final String toString() {
        return "Location{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", airport=" + airport +
                ", address=" + address +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Either coordinate may be null. The boxed Doubles are written with writeValue, so an
        // instance from the no-arg constructor can be written and read back.
        dest.writeValue(this.longitude);
        dest.writeValue(this.latitude);
        // The nested airport and address are written whole and may be null. The Parcel constructor
        // reads all four values back in this order with matching class loaders.
        dest.writeValue(this.airport);
        dest.writeValue(this.address);
    }

    public Location() {
    }

    public Location(Parcel in) {
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.airport = (Airport) in.readValue(Airport.class.getClassLoader());
        this.address = (Address) in.readValue(Address.class.getClassLoader());
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
