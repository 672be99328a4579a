/*
 * Binds a ConstraintLayout holding three ImageViews, two TextViews and a nested TextLayoutBinding
 * kept as footerBinding. All references are stored once and exposed as final fields. getRoot
 * returns only this layout's root, not the nested binding's.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView thirdImageView;
    /**
     * This field is a nested binding rather than a view. Its views are reached through its own
     * fields, one level down from this object.
     */
    @NonNull
    public final TextLayoutBinding footerBinding;

    /**
     * The ImageView and TextView parameters alternate by position, so a swapped pair of the same
     * type compiles without error and binds the wrong view. The nested binding comes last.
     */
    public ImageTextGridBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView firstImageView,
                                @NonNull TextView firstTextView,
                                @NonNull ImageView secondImageView,
                                @NonNull TextView secondTextView,
                                @NonNull ImageView thirdImageView,
                                @NonNull TextLayoutBinding footerBinding) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.thirdImageView = thirdImageView;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
