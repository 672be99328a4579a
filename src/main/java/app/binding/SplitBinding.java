/*
 * Exposes a two-panel layout: a constraint-layout root, left and right linear panels, and a
 * divider view. The constructor takes eight views in order, including two icon-and-title pairs,
 * and the public fields hold the root, both panels and the divider.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplitBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * dividerView is typed View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View dividerView;

    public SplitBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final LinearLayout leftPanel,
        @NonNull final ImageView firstIcon,
        @NonNull final TextView firstTitle,
        @NonNull final LinearLayout rightPanel,
        @NonNull final ImageView secondIcon,
        @NonNull final TextView secondTitle,
        @NonNull final View dividerView
    ) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
