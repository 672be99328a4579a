/*
 * Inflates an image slice layout, verifies that two child views exist and wraps the
 * constraint-layout root. inflate casts the root first, then checks imageView and rippleView in
 * that order and throws if either is missing. The checked children are not kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

/**
 * Image slice.
 */
public final class SliceImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public SliceImageBinding(@NonNull final ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SliceImageBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent
    ) {
        final View root = inflater.inflate(R.layout.slice_image, parent, false);
        // The cast runs before the child checks, so a root of another type fails with
        // ClassCastException before any missing-view check.
        final ConstraintLayout layout = (ConstraintLayout) root;
        int id = R.id.imageView;
        if (ViewBindings.findChildViewById(root, R.id.imageView) != null) {
            id = R.id.rippleView;
            if (ViewBindings.findChildViewById(root, R.id.rippleView) != null) {
                return new SliceImageBinding(layout);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)
            )
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
