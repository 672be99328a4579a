/*
 * Bundles a ConstraintLayout screen with an ImageView, a title, a ViewPager2 and a
 * CircleIndicator3, storing each reference once in a final field. getRoot returns the root for
 * attaching the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public final class PagerIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView titleText;
    /**
     * The indicator shows the pager's pages only after setViewPager is called with viewPager. It
     * reads the count from the pager's adapter, so the adapter is normally set first.
     */
    @NonNull
    public final CircleIndicator3 indicator;

    /**
     * Order is root, image, pager, title, indicator, which matches the field order; each parameter
     * has a distinct type.
     */
    public PagerIndicatorBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull ViewPager2 viewPager,
                                 @NonNull TextView titleText,
                                 @NonNull CircleIndicator3 indicator) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
