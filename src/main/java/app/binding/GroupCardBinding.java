/*
 * Holds the views of a card row: title and subtitle texts, an icon, an arrow image, a separator
 * view and a constraint Group, all under a constraint layout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Changing this Group's visibility changes every view it references, as ConstraintLayout
     * groups do.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View separator;

    /**
     * The argument order (group, title, icon, separator, arrow, subtitle) differs from the field
     * order. icon and arrow are both ImageView, so swapping them compiles without any error.
     */
    public GroupCardBinding(@NonNull ConstraintLayout root, @NonNull Group group, @NonNull TextView title, @NonNull ImageView icon, @NonNull View separator, @NonNull ImageView arrow, @NonNull TextView subtitle) {
        this.root = root;
        this.group = group;
        this.title = title;
        this.icon = icon;
        this.separator = separator;
        this.arrow = arrow;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
