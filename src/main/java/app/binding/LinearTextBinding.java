/*
 * Keeps a LinearLayout root, an inner LinearLayout and three TextViews as final fields filled once
 * by the constructor. getRoot returns the outer root, which is the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView thirdTextView;

    /**
     * The three TextView parameters, and the inner LinearLayout that shares the root's type, are
     * told apart only by position. The order must stay root, first text, second text, inner
     * layout, third text, since swaps of equal types compile.
     */
    public LinearTextBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView firstTextView,
                             @NonNull TextView secondTextView,
                             @NonNull LinearLayout secondLinearLayout,
                             @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
