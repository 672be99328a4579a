/*
 * Exposes a list-row layout: a constraint-layout root with an image, an inner constraint layout
 * and a text view, all passed to and stored by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemButtonSegmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView textView;

    public ListItemButtonSegmentBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ImageView imageView,
        @NonNull final ConstraintLayout contentLayout,
        @NonNull final TextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    /**
     * Returns rootView typed as View; use the field directly when ConstraintLayout methods are
     * needed.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
