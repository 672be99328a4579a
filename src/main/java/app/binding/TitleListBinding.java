/*
 * Binds a linear layout root that holds a title, a subtitle, an image button and a recycler list;
 * all the views are supplied through the constructor and stay fixed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TitleListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The arguments run title, button, subtitle, list. title and subtitle are both TextView, so
     * swapping them compiles but labels the wrong view.
     */
    public TitleListBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull ImageButton button, @NonNull TextView subtitle, @NonNull RecyclerView list) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.subtitle = subtitle;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
