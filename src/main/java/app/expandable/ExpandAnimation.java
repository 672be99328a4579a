/*
 * Grows a content view from zero height to a target height in proportion to the animation's
 * progress. On the final frame it sets the layout's e flag and hands sizing back to WRAP_CONTENT.
 */
package app.expandable;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.andexert.expandablelayout.library.ExpandableLayout;

public final class ExpandAnimation extends Animation {
    public final int fullHeight;
    public final ExpandableLayout expandableLayout;
    public final View contentView;

    // Constructor of the class
    public ExpandAnimation(final ExpandableLayout expandableLayout,
                           final FrameLayout contentView,final int fullHeight) {
        this.expandableLayout = expandableLayout;
        this.fullHeight = fullHeight;
        this.contentView = contentView;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {

        // e is set on the same frame that restores WRAP_CONTENT, so it turns true only once the
        // view is at full size.
        if(interpolatedTime ==1){
            this.expandableLayout.e = true;
        }

        // For example, fullHeight 300 at interpolatedTime 0.5 gives 150. At exactly 1 the height
        // becomes WRAP_CONTENT, so later content changes can still resize the view.
        contentView
            .getLayoutParams()
            .height= interpolatedTime ==1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(fullHeight *interpolatedTime);
        contentView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
