/*
 * Stores a constraint-layout root and two recycler lists handed to the constructor. With no
 * inflate method here, the caller locates the three views, passes them in and then attaches
 * getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pair list.
 */
public final class RecyclerPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    public RecyclerPairBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final RecyclerView firstList,
        @NonNull final RecyclerView secondList
    ) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    /**
     * Returns the root given at construction.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
