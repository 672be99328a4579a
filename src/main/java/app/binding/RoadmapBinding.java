/*
 * Binds a coordinator layout root with a text input and a custom image button, and exposes the
 * input under two names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;

public final class RoadmapBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final EditText input;

    @NonNull
    public final RoadmapImageButton button;

    /** The comment screen's text field (the same view as input). */
    @NonNull
    public final EditText commentEditText;

    public RoadmapBinding(@NonNull CoordinatorLayout root, @NonNull RoadmapImageButton button, @NonNull EditText input) {
        this.root = root;
        this.button = button;
        this.input = input;
        // commentEditText is assigned the same input argument, so text set or listeners added
        // through either field act on one EditText.
        this.commentEditText = input;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
