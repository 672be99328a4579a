/*
 * Keeps a ConstraintLayout root and two RecyclerViews as public final fields, set once by the
 * constructor. getRoot returns that root for attaching the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * firstRecyclerView and secondRecyclerView have the same type, so a swapped pair compiles
     * without complaint and binds each field to the other list.
     */
    public DualRecyclerListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView firstRecyclerView,
                                   @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
