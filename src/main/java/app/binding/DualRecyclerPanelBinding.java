/*
 * Stores a ConstraintLayout root and two RecyclerViews in final fields filled once by the
 * constructor. getRoot returns the root, the view to attach when showing this layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * The two RecyclerView parameters are told apart only by position. Passing them the other way
     * round compiles and silently swaps the fields.
     */
    public DualRecyclerPanelBinding(@NonNull ConstraintLayout rootView,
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
