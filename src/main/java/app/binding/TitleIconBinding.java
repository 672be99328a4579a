/*
 * Binds an icon with title and subtitle texts inside a constraint layout root, with all four views
 * fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleIconBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Unlike the other bindings, this constructor takes root last. title and subtitle are both
     * TextView, so the order title then subtitle must be kept.
     */
    public TitleIconBinding(@NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ConstraintLayout root) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
