/*
 * Handles the left button, or a tap anywhere on a tappable MessageDialogFragment. It reports the
 * message id to the listener, if one is set, and then dismisses with animation.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final MessageDialogFragment fragment;

    public DismissClickListener(MessageDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("DEBUG", "onClick() called with: v = [" + v + "]");
        if (fragment.listener != null) {
            // Passes a null result, unlike onCancel, which sends DialogCancelled, so the listener
            // can tell a button dismissal from a cancel.
            fragment.listener.onDialogResult(fragment, fragment.getArguments().getInt("messageID"), null);
        }
        fragment.dismissWithAnimation();
    }
}
