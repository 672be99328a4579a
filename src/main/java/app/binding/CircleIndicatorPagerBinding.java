/*
 * Bundles the views of a ConstraintLayout screen that has a title, a subtitle, a ViewPager2 and
 * its CircleIndicator3. Each reference is stored unchanged so callers can reach it as a public
 * field, and getRoot returns the root for attaching the whole layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public final class CircleIndicatorPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    /**
     * CircleIndicator3 is the indicator variant for ViewPager2. It follows the pager once
     * setViewPager is called with it.
     */
    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ViewPager2 pager;

    /**
     * titleText and subtitleText are both TextView, so passing them in swapped order still
     * compiles. Callers must keep this exact order.
     */
    public CircleIndicatorPagerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView titleText,
                                       @NonNull CircleIndicator3 indicator,
                                       @NonNull TextView subtitleText,
                                       @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.indicator = indicator;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
