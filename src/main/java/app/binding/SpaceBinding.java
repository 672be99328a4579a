/*
 * Binds a layout made of a single Space view that is its own root; getRoot returns that Space.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpaceBinding implements ViewBinding {

    @NonNull
    public final Space root;

    public SpaceBinding(@NonNull Space root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
