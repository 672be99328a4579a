/*
 * Binds a linear layout row that holds one icon image and one text label. The three views come
 * from the caller and stay fixed, and getRoot returns the row layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconLabelRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public IconLabelRowBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
