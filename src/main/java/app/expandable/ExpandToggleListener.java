/*
 * Toggles the layout's content view n on each click. It collapses n when visible and expands it
 * otherwise, running the animation for k milliseconds. The d flag blocks further clicks while a
 * toggle is in progress. A Handler post clears d after the same k delay, independent of when the
 * animation itself finishes.
 */
package app.expandable;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.andexert.expandablelayout.library.ExpandableLayout;

public final class ExpandToggleListener implements View.OnClickListener {
    @NonNull public final ExpandableLayout expandableLayout;

    public ExpandToggleListener(@NonNull ExpandableLayout expandableLayout) {
        this.expandableLayout = expandableLayout;
    }

    @Override
    public void onClick(View v) {
        // Check if animation is finished or not
        if (!expandableLayout.d) {
            // A visible view collapses from its current measured height. GONE or INVISIBLE views
            // take the expand path.
            if (expandableLayout.n.getVisibility() == View.VISIBLE) {
                //----------------------- Hide Animation --------------------------
                int finalHeight = expandableLayout.n.getMeasuredHeight();
                CollapseAnimation mAnimation = new CollapseAnimation(
                     expandableLayout,
                     expandableLayout.n,
                     finalHeight);
                // Both directions use the duration k, which also times the reset of d below.
                mAnimation.setDuration(expandableLayout.k);
                expandableLayout.n.startAnimation(mAnimation);
            } else {
                // Just use to calculate the final height of expand View
                expandableLayout.n.measure(View.MeasureSpec.makeMeasureSpec(expandableLayout.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The measure call above uses the layout's exact width and an unspecified height,
                // so this is the content's natural height at that width, which becomes the
                // expansion target.
                final int finalHeight = expandableLayout.n.getMeasuredHeight();
                // Set height to 0 before starting animation
                ViewGroup.LayoutParams animLayoutParam = expandableLayout.n.getLayoutParams();
                // Setting height 0 before making the view visible keeps it from being drawn at
                // full size before the first animation frame.
                animLayoutParam.height = 0;
                expandableLayout.n.setVisibility(View.VISIBLE);
                ExpandAnimation mAnimation = new ExpandAnimation(
                     expandableLayout,
                     expandableLayout.n,
                     finalHeight);
                mAnimation.setDuration(expandableLayout.k);
                expandableLayout.n.startAnimation(mAnimation);
            }
            // Change animation is started
            expandableLayout.d = true;
            // Change animation is finished after ms
            new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the looper of the thread that created the Handler, k ms after
                        // the click, and lets the next click toggle again.
                        expandableLayout.d = false;
                    }
                }, expandableLayout.k
            );
        }
    }

}
