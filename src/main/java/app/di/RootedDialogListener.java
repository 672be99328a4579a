package app.di;

import android.app.Activity;

import app.ui.MessageDialogFragment;

/**
 * Listens to the "rooted device" dialog that SplashActivity shows. The app does not go on past a
 * rooted device: any result of the dialog (OK or cancel) closes the splash screen and with it the
 * app.
 */
public final class RootedDialogListener implements MessageDialogFragment.Listener {

    public final Activity activity;

    public RootedDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(MessageDialogFragment fragment, int messageId, MessageDialogFragment.ButtonResult result) {
        activity.finishAffinity();
    }

    @Override
    public void onActionClicked(MessageDialogFragment fragment, String text) {
    }
}
