/*
 * Binds a row made of a constraint layout root, an inner constraint container, an icon, title and
 * subtitle texts, and a SwitchCompat toggle. Every view is passed in and kept as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView subtitle;

    /**
     * root and container share the ConstraintLayout type, and title and subtitle share TextView,
     * so their argument positions must match or getRoot and the text fields point at the wrong
     * views.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull SwitchCompat toggle, @NonNull TextView subtitle) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.toggle = toggle;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
