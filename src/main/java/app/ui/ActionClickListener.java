/*
 * Handles the right button of a MessageDialogFragment. It reports the dialog's text argument to
 * the listener, if there is one, and then dismisses the dialog with animation.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MessageDialogFragment fragment;

    public ActionClickListener(MessageDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.listener != null) {
            fragment.getArguments().getInt("messageID");
            // Falls back to "-" when the text argument is absent or null.
            fragment.listener.onActionClicked(fragment, fragment.getArguments().getString("text", "-"));
        }
        fragment.dismissWithAnimation();
    }
}
