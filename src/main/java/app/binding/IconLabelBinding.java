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

    /**
     * The parameter order differs from the field order: divider comes second. iconImage and
     * secondIcon share a type, so swapping them compiles and shows only on screen.
     */
    public IconLabelBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull ConstraintLayout container, @NonNull ImageView iconImage, @NonNull ImageView secondIcon, @NonNull TextView label) {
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
