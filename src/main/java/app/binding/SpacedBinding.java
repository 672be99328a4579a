/*
 * Holds a constraint-layout root with an overlay view, an image, a Space and a text view, all
 * passed to the constructor and kept final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SpacedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * overlayView is typed View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView imageView;
    /**
     * A Space draws nothing and only takes up room, so changes to it affect layout, not drawing.
     */
    @NonNull
    public final Space space;
    @NonNull
    public final TextView textView;

    public SpacedBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final View overlayView,
        @NonNull final ImageView imageView,
        @NonNull final Space space,
        @NonNull final TextView textView
    ) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.imageView = imageView;
        this.space = space;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
