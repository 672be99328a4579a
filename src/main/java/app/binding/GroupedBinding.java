/*
 * Holds a constraint-layout root with two groups, an image and a text view, all set once in the
 * constructor. The two Group fields let callers switch the visibility of the views each group
 * references in one call, instead of setting each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Group footerGroup;

    public GroupedBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Group group,
        @NonNull final ImageView imageView,
        @NonNull final TextView textView,
        @NonNull final Group footerGroup
    ) {
        this.rootView = rootView;
        this.group = group;
        this.imageView = imageView;
        this.textView = textView;
        this.footerGroup = footerGroup;
    }

    /**
     * Returns the constraint-layout root given at construction.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
