/*
 * Holds a ConstraintLayout root and two RecyclerViews, assigned once through the constructor and
 * exposed as final fields. getRoot returns the root for attaching the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Both lists share the RecyclerView type, so the compiler cannot catch the first and second
     * being passed in swapped order.
     */
    public DualRecyclerBinding(@NonNull ConstraintLayout rootView,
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
