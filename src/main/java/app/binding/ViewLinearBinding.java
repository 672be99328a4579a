/*
 * Stores a ConstraintLayout root, an inner LinearLayout and a divider View in final fields.
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View divider;

    /**
     * The root comes last and the divider first, unlike the field order, and the divider is a bare
     * View, so a wrong view passed there still compiles.
     */
    public ViewLinearBinding(@NonNull View divider, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
