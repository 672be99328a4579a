/*
 * Wraps a layout made of just one frame layout with no named children; getRoot returns that frame,
 * which is stored once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public FrameBinding2(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
