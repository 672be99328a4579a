/*
 * Binds a scroll view root and the single image inside it; both are given to the constructor, and
 * getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final ImageView image;

    public ScrollImageBinding(@NonNull ScrollView root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
