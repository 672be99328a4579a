package app.ui;

public final class ErrorDialogListener implements ErrorDialog.DialogListener {
    public final ErrorHandlingActivity activity;

    public ErrorDialogListener(ErrorHandlingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogResult(ErrorDialog errorDialog, int i, ErrorDialog.DialogAction dialogAction) {
        ErrorHandlingActivity errorHandlingActivity = this.activity;
        // Result 1 finishes the activity; every result clears the stored dialog.
        if (i == 1) {
            errorHandlingActivity.finish();
        }
        // Cleared so onResume stops showing it again.
        errorHandlingActivity.errorDialog = null;
    }

    @Override
    public final void onActionClicked(ErrorDialog errorDialog, String str) {
    }
}
