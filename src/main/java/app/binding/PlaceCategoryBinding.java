/*
 * Binds one place-category item whose root is a custom PlaceCategoryLayout holding an icon and a
 * label. getRoot hands that layout back typed as a plain View, so callers who need the custom type
 * read the root field instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.discover.placeCategory.PlaceCategoryLayout;

public final class PlaceCategoryBinding implements ViewBinding {

    @NonNull
    public final PlaceCategoryLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public PlaceCategoryBinding(@NonNull PlaceCategoryLayout root, @NonNull ImageView icon, @NonNull TextView label) {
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
