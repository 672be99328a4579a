/*
 * Holds a FrameLayout root and a plain divider View in final fields. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View divider;

    /**
     * The divider comes before the root here, the reverse of the field order, so arguments must
     * follow this signature.
     */
    public FrameViewBinding(@NonNull View divider, @NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
