/*
 * Holds a constraint-layout root with two recycler lists and a map view from the Google Maps
 * Android SDK, each stored once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class MapListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    /**
     * A MapView needs its host to forward lifecycle calls such as onCreate and onResume before it
     * displays; this binding only stores the reference.
     */
    @NonNull
    public final MapView mapView;

    public MapListBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final RecyclerView firstList,
        @NonNull final RecyclerView secondList,
        @NonNull final MapView mapView
    ) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
