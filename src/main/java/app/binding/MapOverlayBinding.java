/*
 * Wraps a constraint-layout root holding a recycler list, a header view typed as plain View, and
 * an inner constraint layout, all set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MapOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;
    /**
     * headerView is typed View, so any subclass-specific method needs a cast by the caller.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final ConstraintLayout contentLayout;

    public MapOverlayBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final RecyclerView listView,
        @NonNull final View headerView,
        @NonNull final ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
