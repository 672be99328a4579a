/*
 * Wraps a single constraint-layout root with no child fields; rootView and getRoot return the same
 * object, so either serves as the attach point.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding(@NonNull final ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
