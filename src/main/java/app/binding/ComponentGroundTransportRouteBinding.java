/*
 * Holds final references to the views of a route card built on a constraint layout: a badge with a
 * group, an icon and title, a recycler list, four frame containers, and a second icon-and-title
 * pair with its own group. The constructor only stores what it is given and getRoot hands back the
 * root. The caller that builds an instance therefore decides which view fills each field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.badge.BadgeView;

public final class ComponentGroundTransportRouteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Groups are held as fields so callers can set visibility on a set of views in one call, as a
     * ConstraintLayout Group does for every view it references.
     */
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final Group badgeGroup;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView listView;
    /**
     * Four frame layouts are kept as distinct fields; what each one hosts is decided by the
     * caller, not here.
     */
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final Group secondGroup;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView secondTitle;

    public ComponentGroundTransportRouteBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final BadgeView badgeView,
        @NonNull final Group badgeGroup,
        @NonNull final ImageView iconImage,
        @NonNull final TextView titleText,
        @NonNull final RecyclerView listView,
        @NonNull final FrameLayout frameOne,
        @NonNull final FrameLayout frameTwo,
        @NonNull final FrameLayout frameThree,
        @NonNull final FrameLayout frameFour,
        @NonNull final Group secondGroup,
        @NonNull final ImageView secondIcon,
        @NonNull final TextView secondTitle
    ) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.badgeGroup = badgeGroup;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.listView = listView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;

        this.secondGroup = secondGroup;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
    }

    /**
     * Returns the constraint-layout root given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
