/*
 * Wraps a linear-layout root and one text view, both fixed at construction; callers set the label
 * through labelText and attach the layout through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    public LabelBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
