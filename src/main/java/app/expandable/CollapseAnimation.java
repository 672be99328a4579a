/*
 * Shrinks a content view's height linearly from a given full height to zero over the animation. On
 * the final frame it hides the view and clears the layout's e flag.
 */
package app.expandable;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.andexert.expandablelayout.library.ExpandableLayout;

public final class CollapseAnimation extends Animation {
    public final int fullHeight;
    public final ExpandableLayout expandableLayout;
    public final View contentView;

    public CollapseAnimation( final ExpandableLayout expandableLayout,
                              final FrameLayout contentView,
                              final int fullHeight) {
        this.expandableLayout = expandableLayout;
        this.fullHeight = fullHeight;
        this.contentView = contentView;
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the last frame the height is not set to zero. The view becomes GONE instead, so it
        // takes no space whatever height it last had.
        if(interpolatedTime == 1){
            contentView.setVisibility(View.GONE);
            this.expandableLayout.e = false;
        }else{
            // For example, fullHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
            contentView
                .getLayoutParams()
                .height= fullHeight-(int)(fullHeight *  interpolatedTime);
            contentView.requestLayout();}
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
