/*
 * Keeps final references to a FrameLayout root and a TextView. getRoot returns that root so the
 * layout can be attached as a whole.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView textView;

    /**
     * The first two arguments are both FrameLayout, so the compiler will not catch them being
     * swapped. The root must come first.
     */
    public FrameTextPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout panel, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
