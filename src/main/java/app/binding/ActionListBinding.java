/*
 * Gives typed, final access to the views of one layout: a linear-layout root holding a button, an
 * inner panel and a recycler list, all passed in together at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActionListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton button;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final RecyclerView listView;

    public ActionListBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageButton button,
        @NonNull final LinearLayout panelLayout,
        @NonNull final RecyclerView listView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.panelLayout = panelLayout;
        this.listView = listView;
    }

    /**
     * Returns the same root passed to the constructor, which is the view a caller attaches in
     * order to show this layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
