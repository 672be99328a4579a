/*
 * Binds an icon-and-label row inside a constraint layout root: an inner container, two images, a
 * text label and a divider view. Each of these five views is published twice, once under a short
 * name and once under the row's id-style name, so callers using either name reach the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    /* The same views under the names of the row's ids. */
    @NonNull
    public final View clickView;

    @NonNull
    public final ConstraintLayout iconTextButtonContainer;

    @NonNull
    public final ImageView leftIconImageView;

    @NonNull
    public final ImageView rightIconImageView;

    @NonNull
    public final TextView textView;

    /**
     * Each alias is assigned from the same argument as its short counterpart, so clickView is the
     * divider view, leftIconImageView is iconImage and rightIconImageView is secondIcon. iconImage
     * and secondIcon share a type, so their positions must not be swapped.
     */
    public IconLabelBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull ConstraintLayout container, @NonNull ImageView iconImage, @NonNull ImageView secondIcon, @NonNull TextView label) {
        this.clickView = divider;
        this.iconTextButtonContainer = container;
        this.leftIconImageView = iconImage;
        this.rightIconImageView = secondIcon;
        this.textView = label;
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.iconImage = iconImage;
        this.secondIcon = secondIcon;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
