/*
 * Holds final references to a fullscreen photo layout: a RelativeLayout root with a close button,
 * a ViewPager and a CircleIndicator. The constructor only stores them, and getRoot hands back the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityFullscreenPhotosBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    /**
     * The indicator draws no pages of its own. It shows this pager's pages only after the two are
     * linked with setViewPager.
     */
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager viewPager;

    public ActivityFullscreenPhotosBinding(@NonNull RelativeLayout rootView,
                            @NonNull ImageButton closeButton,
                            @NonNull CircleIndicator indicator,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
