/*
 * Tap handler for one copy row. It puts the value on the system clipboard as plain text labelled
 * with the row's string and records the copy on the fragment. It shows the check-mark confirmation
 * in the header and collapses the expandable panel unless the d flag is already set. Finally it
 * schedules CopyFeedbackRunnable one second later.
 */
package app.travel;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.emburse.allianz.travel.R;

import app.expandable.ClearExpandingFlagRunnable;
import app.expandable.CollapseAnimation;
import app.startup2.DrawableHelper;
import app.startup2.TransportIcons;

/**
 * Copies value to clipboard and shows brief confirmation message
 *
 */
public final class CopyToClipboardClickListener implements View.OnClickListener {
    public final CheckInOnlineFragment fragment;
    public final int labelRes;
    public final String copiedText;
    /**
     * Holds the header layout; the confirmation and copied-value views are looked up through it.
     */
    public final View containerView;
    public final ExpandableLayout expandableLayout;

    public CopyToClipboardClickListener(CheckInOnlineFragment fragment,
                                 int labelRes,
                                 String copiedText,
                                 FrameLayout headerLayout,
                                 ExpandableLayout expandableLayout) {
        this.fragment = fragment;
        this.labelRes = labelRes;
        this.copiedText = copiedText;
        this.containerView = headerLayout;
        this.expandableLayout = expandableLayout;
    }

    @Override
    public final void onClick(View v) {
        // The clip label is the localized row label, e.g. the flight number string for a flight
        // number row.
        String label = fragment.getString(labelRes);
        ClipDescription description = new ClipDescription(label, new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN});
        ClipData.Item item = new ClipData.Item(copiedText);
        ClipData clipData = new ClipData(description, item);
        ClipboardManager clipboardManager = ((ClipboardManager) fragment.activity.getSystemService(Context.CLIPBOARD_SERVICE));
        clipboardManager.setPrimaryClip(clipData);

        // From now on ExpandableCopyLayoutListener shows the copied-value row whenever the panel
        // is in its closed state.
        fragment.copiedVisible = true;

        View feedbackView = containerView.findViewById(R.id.numberCopiedContainer);
        Drawable checkMarkDrawable = DrawableHelper.createMarkerDrawable(fragment.activity,
                R.drawable.ic_check,
                TransportIcons.IconSize.SMALL);
        ImageView imageView = feedbackView.findViewById(R.id.checkMarkImageView);
        imageView.setImageDrawable(checkMarkDrawable);
        feedbackView.setVisibility(View.VISIBLE);

        // Collapse the layout unless an animation is already running
        if (!expandableLayout.d) {
            // Animates the layout's n content view from its current measured height. The layout's
            // k value serves both as the animation duration and as the delay before
            // ClearExpandingFlagRunnable runs, so that runnable fires as the collapse ends.
            FrameLayout contentLayout = expandableLayout.n;
            int measuredHeight = contentLayout.getMeasuredHeight();
            Animation collapseAnimation = new CollapseAnimation(expandableLayout, contentLayout, measuredHeight);
            collapseAnimation.setDuration(expandableLayout.k);
            contentLayout.startAnimation(collapseAnimation);
            // While this stays TRUE, a second tap skips the collapse block.
            expandableLayout.d = Boolean.TRUE;
            // new Handler() binds to the calling thread's looper, which here is the main thread
            // because this runs in a click callback.
            new Handler().postDelayed(new ClearExpandingFlagRunnable(expandableLayout), expandableLayout.k);
        }

        // The confirmation stays fully visible for 1000 ms before CopyFeedbackRunnable shows the
        // copied value and starts the fade.
        new Handler().postDelayed(new CopyFeedbackRunnable(this, feedbackView), 1000);
    }
}
