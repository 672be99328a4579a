/*
 * A postal address with optional coordinates that Android can pass between components as a Parcel.
 * writeToParcel and the Parcel constructor move the same seven fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.ixsatix.travel.data.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    public String addressLine1;
    public String addressLine2;
    public String postalCode;
    public String city;
    public String country;
    /**
     * 200 lies outside both the latitude range of -90 to 90 and the longitude range of -180 to
     * 180. An address from the no-arg constructor therefore carries no usable position until both
     * fields are set.
     */
    public double latitude = 200; //invalid values
    public double longitude = 200; //invalid values

    @Override
    public final String toString() {
        return "Address{" +
                "addressLine1='" + addressLine1 + '\'' +
                ", addressLine2='" + addressLine2 + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The constructor below must read in exactly this order, so a new field has to be added at
        // the same position in both. Null strings are written and read back as null.
        dest.writeString(this.addressLine1);
        dest.writeString(this.addressLine2);
        dest.writeString(this.postalCode);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public Address() {
    }

    public Address(Parcel in) {
        this.addressLine1 = in.readString();
        this.addressLine2 = in.readString();
        this.postalCode = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
