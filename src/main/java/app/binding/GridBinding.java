/*
 * Binds a frame layout root and the grid view it contains, and exposes the grid under two field
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final GridView grid;

    /** The same grid, under the name the snooze dialog uses. */
    @NonNull
    public final GridView gridView;

    public GridBinding(@NonNull FrameLayout root, @NonNull GridView grid) {
        this.root = root;
        this.grid = grid;
        // grid and gridView always point to one object, so setting an adapter or a listener
        // through either field affects the same grid.
        this.gridView = grid;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
