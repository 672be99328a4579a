/*
 * Handles the answer to an activity's error dialog: message id 1 finishes the activity, and the
 * stored dialog is cleared so that onResume won't show it again.
 */
package app.ui;

public final class ErrorDialogListener implements MessageDialogFragment.Listener {
    public final ErrorHandlingActivity activity;

    public ErrorDialogListener(ErrorHandlingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogResult(MessageDialogFragment errorDialog, int messageId, MessageDialogFragment.ButtonResult dialogAction) {
        ErrorHandlingActivity errorHandlingActivity = this.activity;
        if (messageId == 1) {
            errorHandlingActivity.finish();
        }
        errorHandlingActivity.errorDialog = null;
    }

    /**
     * Action clicks are ignored.
     */
    @Override
    public final void onActionClicked(MessageDialogFragment errorDialog, String text) {
    }
}
