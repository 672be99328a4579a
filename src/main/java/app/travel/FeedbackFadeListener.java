/*
 * Animator callback for the confirmation fade started by CopyFeedbackRunnable; only the end event
 * does anything.
 */
package app.travel;

import android.animation.Animator;
import android.view.View;

public final class FeedbackFadeListener implements Animator.AnimatorListener {

    public final CopyFeedbackRunnable runnable;

    public FeedbackFadeListener(CopyFeedbackRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // no-op
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Hides the faded confirmation so it no longer takes part in the header layout.
        runnable.feedbackView.setVisibility(View.GONE);
        // Resets alpha to 1 after hiding, so the next copy shows the confirmation fully opaque.
        runnable.feedbackView.setAlpha(1f);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // no-op
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // no-op
    }
}
