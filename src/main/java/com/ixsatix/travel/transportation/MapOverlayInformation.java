/*
 * Carries a map overlay between components as a Parcelable, for example as an intent extra read by
 * the full-screen map: a list of polylines, a list of markers and the bounds to frame.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order, and
 * CREATOR routes unparcelling through that constructor.
 */
package com.ixsatix.travel.transportation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class MapOverlayInformation implements Parcelable {
    public final List<PolylineOptions> polylines;
    public final List<MarkerOptions> markers;
    public final LatLngBounds bounds;

    public MapOverlayInformation(ArrayList<PolylineOptions> polylines, ArrayList<MarkerOptions> markers, LatLngBounds bounds) {
        this.polylines = polylines;
        this.markers = markers;
        this.bounds = bounds;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order is polylines, markers, bounds; the Parcel constructor reads in exactly this order,
        // so changing one side alone corrupts the read.
        parcel.writeTypedList(polylines);
        parcel.writeTypedList(markers);
        parcel.writeParcelable(bounds, 0);
    }

    public MapOverlayInformation(Parcel in) {
        this.polylines = in.createTypedArrayList(PolylineOptions.CREATOR);
        this.markers = in.createTypedArrayList(MarkerOptions.CREATOR);
        // The class loader of LatLngBounds lets the parcel find that class by the name
        // writeParcelable stored.
        this.bounds = in.readParcelable(LatLngBounds.class.getClassLoader());
    }

    public static final Parcelable.Creator<MapOverlayInformation> CREATOR = new Parcelable.Creator() {
        @Override
        public MapOverlayInformation createFromParcel(Parcel in) {
            return new MapOverlayInformation(in);
        }

        @Override
        public MapOverlayInformation[] newArray(int size) {
            return new MapOverlayInformation[size];
        }
    };
}
