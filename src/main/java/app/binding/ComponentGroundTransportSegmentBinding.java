/*
 * Wraps the views of a segment row rooted in a constraint layout: a group, a divider, a title, a
 * circular icon, a subtitle and a second group. Each field is set once by the constructor and
 * never replaced, so a binding stays tied to the single view tree it was built with.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView;

public final class ComponentGroundTransportSegmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;
    /**
     * The divider is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final CircularIconView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Group detailGroup;

    public ComponentGroundTransportSegmentBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Group group,
        @NonNull final View divider,
        @NonNull final TextView titleText,
        @NonNull final CircularIconView iconView,
        @NonNull final TextView subtitleText,
        @NonNull final Group detailGroup
    ) {
        this.rootView = rootView;
        this.group = group;
        this.divider = divider;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.detailGroup = detailGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
