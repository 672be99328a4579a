/*
 * Holds a ConstraintLayout root with an ImageView, two RoadmapRoundedButton fields and two
 * TextViews, all stored once as final fields. getRoot returns the root; no listener, text or image
 * is set here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.RoadmapRoundedButton;

public final class RoadmapButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoadmapRoundedButton primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoadmapRoundedButton secondaryButton;
    @NonNull
    public final TextView descriptionText;

    /**
     * The two RoadmapRoundedButton parameters and the two TextViews alternate by position.
     * Swapping primaryButton with secondaryButton, or titleText with descriptionText, compiles
     * silently and binds the wrong view.
     */
    public RoadmapButtonBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull RoadmapRoundedButton primaryButton,
                                @NonNull TextView titleText,
                                @NonNull RoadmapRoundedButton secondaryButton,
                                @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
