/*
 * Groups the introduction screen's root layout, back button, card pager, skip text and page
 * indicator as final fields, so a screen reaches them without repeated lookups. It only stores
 * what it is given: nothing here inflates or finds views, and getRoot returns the ConstraintLayout
 * passed first.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/** Views of activity_introduction; IntroductionActivity.createBinding looks them up and builds this. */
public final class ActivityIntroductionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final ViewPager2 cardsViewPager;
    @NonNull public final TextView skipIntroduction;
    @NonNull public final CircleIndicator3 viewPagerIndicator;

    /**
     * The NonNull annotations are not enforced here, so the caller must pass views that exist.
     */
    public ActivityIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ViewPager2 cardsViewPager, @NonNull TextView skipIntroduction,
            @NonNull CircleIndicator3 viewPagerIndicator) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardsViewPager = cardsViewPager;
        this.skipIntroduction = skipIntroduction;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
