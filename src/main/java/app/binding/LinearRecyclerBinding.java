/*
 * Binds a linear layout root that holds an inner linear container, an image button and a recycler
 * list, all set once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final RecyclerView list;

    /**
     * root and container are both LinearLayout, so passing them in swapped order compiles, and
     * getRoot would then return the inner container.
     */
    public LinearRecyclerBinding(@NonNull LinearLayout root, @NonNull ImageButton button, @NonNull LinearLayout container, @NonNull RecyclerView list) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
