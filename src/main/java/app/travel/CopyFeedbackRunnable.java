/*
 * Runs one second after a copy, as posted by CopyToClipboardClickListener. It fills the header's
 * copied-value row with the row label and the copied text, makes it visible and gives the header
 * container a solid black background. Then it fades the check-mark confirmation to transparent
 * over 300 ms, and FeedbackFadeListener finishes the fade.
 */
package app.travel;

import android.view.View;
import android.widget.TextView;

import com.emburse.allianz.travel.R;

import app.startup2.ColorResolver;

/**
 * Shows the copied value in the header and fades out the confirmation
 *
 */
public final class CopyFeedbackRunnable implements Runnable {

    public final CopyToClipboardClickListener listener;
    public final View feedbackView;

    public CopyFeedbackRunnable(CopyToClipboardClickListener listener,
                         View feedbackView) {
        this.listener = listener;
        this.feedbackView = feedbackView;
    }

    @Override
    public final void run() {
        View showCopied = listener.containerView.findViewById(R.id.showCopiedTextContainer);
        final TextView headerView = showCopied.findViewById(R.id.headerText);
        headerView.setText(listener.labelRes);
        final TextView detailView = showCopied.findViewById(R.id.detailText);
        detailView.setText(listener.copiedText);
        showCopied.setVisibility(View.VISIBLE);

        // Same solid color that ExpandableCopyLayoutListener applies when the panel is closed
        // after a copy, so both paths look alike.
        final int solidColor = ColorResolver.getColor(listener.fragment.activity, R.color.black);
        listener.containerView.findViewById(R.id.superContainer).setBackgroundColor(solidColor);


        feedbackView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new FeedbackFadeListener(this));
    }
}
