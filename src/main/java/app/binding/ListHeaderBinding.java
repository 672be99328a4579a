/*
 * Binds a linear-layout root to a group, a recycler list, an image and a text view. Each is stored
 * once in the constructor and read through a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ListHeaderBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final Group group,
        @NonNull final RecyclerView listView,
        @NonNull final ImageView imageView,
        @NonNull final TextView textView
    ) {
        this.rootView = rootView;
        this.group = group;
        this.listView = listView;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * getRoot returns the root typed as View, so callers that need LinearLayout methods should
     * read rootView instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
