/*
 * Holds a ConstraintLayout root with a divider View, an ImageView and two TextViews in final
 * fields set once. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order is divider, image, title, subtitle, root, which differs from the field
     * order. The two TextViews are told apart only by position, so swapping them still compiles.
     */
    public ViewImageTextBinding(@NonNull View divider, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
