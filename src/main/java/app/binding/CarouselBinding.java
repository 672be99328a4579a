/*
 * Holds typed references to the views of one carousel layout: a pager with its indicator, a
 * progress bar, two images, and title and subtitle texts, all under a constraint layout root.
 * Callers build it from views they have already found and then read its public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class CarouselBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * The arguments are positional and several share a type, so swapping imageStart with imageEnd,
     * or title with subtitle, still compiles but binds the wrong view.
     */
    public CarouselBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageStart, @NonNull ImageView imageEnd, @NonNull CircleIndicator indicator, @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ViewPager pager) {
        this.root = root;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.indicator = indicator;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Satisfies ViewBinding by returning the constraint layout that was passed to the
        // constructor as root.
        return root;
    }

}
