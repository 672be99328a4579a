/*
 * Layout-change callback that keeps the check-in header's arrows, background and copied-value row
 * in step with the expandable panel's e flag. It reads CheckInOnlineFragment.copiedVisible, set by
 * CopyToClipboardClickListener, to decide whether the copied value belongs in the header.
 */
package app.travel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.emburse.allianz.travel.R;

import app.startup2.ColorResolver;

/**
 * Switches the arrows and the copied-text header when the layout opens or closes
 *
 */
public final class ExpandableCopyLayoutListener implements View.OnLayoutChangeListener {

    public final ExpandableLayout expandableLayout;

    public final View headerLayout;
    public final ImageView arrowDownView;
    public final ImageView arrowUpView;

    public final CheckInOnlineFragment fragment;

    public ExpandableCopyLayoutListener(CheckInOnlineFragment fragment,
                                 ExpandableLayout expandableLayout,
                                 ImageView arrowDownView,
                                 ImageView arrowUpView,
                                 FrameLayout headerView) {
        this.fragment = fragment;
        this.expandableLayout = expandableLayout;
        this.arrowDownView = arrowDownView;
        this.arrowUpView = arrowUpView;
        this.headerLayout = headerView;
    }

    /**
     * Runs on every layout pass, not only on open or close, so both branches just reapply the same
     * view state and are harmless to repeat.
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // When e is true: up arrow, semi-transparent black background and no copied-value row.
        // Otherwise the down arrow is shown.
        if (expandableLayout.e) {
            arrowDownView.setVisibility(View.GONE);
            arrowUpView.setVisibility(View.VISIBLE);
            final int transparentBlack = ColorResolver.getColor(fragment.activity, R.color.black_transparent);
            headerLayout.findViewById(R.id.superContainer).setBackgroundColor(transparentBlack);
            headerLayout.findViewById(R.id.showCopiedTextContainer).setVisibility(View.GONE);
        } else {
            arrowDownView.setVisibility(View.VISIBLE);
            arrowUpView.setVisibility(View.GONE);
            // Before any copy, the other branch leaves the background and copied-value row as the
            // first branch last set them.
            if (fragment.copiedVisible) {
                final int solidBlack = ColorResolver.getColor(fragment.activity, R.color.black);
                headerLayout.findViewById(R.id.superContainer).setBackgroundColor(solidBlack);
                headerLayout.findViewById(R.id.showCopiedTextContainer).setVisibility(View.VISIBLE);
            }
        }
    }
}
