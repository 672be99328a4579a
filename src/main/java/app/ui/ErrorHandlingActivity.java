/*
 * Activity base that shows error dialogs and a loading spinner, and logs back presses. showError
 * builds a dialog through ErrorDialogFactory, keeps it in errorDialog and attaches an
 * ErrorDialogListener. onPause dismisses a visible dialog and onResume shows it again, until the
 * listener clears the field. A debug key toggles night mode.
 */
package app.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.analytics3.TripNavigationListener;
import app.shared.SharedHolder;
import app.timeline4.TimelineEvent;

import com.emburse.allianz.travel.R;

public abstract class ErrorHandlingActivity extends AppCompatActivity implements ErrorHandler {
    public ErrorDialogFactory errorDialogFactory;
    public MessageDialogFragment errorDialog;

    public LoadingDialog progressDialog;

    public TripNavigationListener logger = SharedHolder.instance;

    @Override
    public final void showDefaultError() {
        // The default error uses the factory's fallback title and message, and it closes the
        // screen once answered.
        showError(null, true);
    }

    public final void showProgress() {
        // A single LoadingDialog is created lazily and reused; LoadingDialog.show skips showing it
        // again when it is already on screen.
        if (this.progressDialog == null) {
            this.progressDialog = LoadingDialog.create(this, null);
        }
        this.progressDialog.show();
    }

    @Override
    public final void showError(String message, boolean closeScreen) {
        ErrorDialogFactory errorDialogFactory = this.errorDialogFactory;
        // closeScreen true maps to message id 1, false to 0, and ErrorDialogListener finishes the
        // activity only for 1.
        int messageId = 1;
        if (!closeScreen) {
            messageId = 0;
        }
        this.errorDialog = errorDialogFactory.createErrorDialog(this, messageId, null, message, getString(R.string.OK), null);
        MessageDialogFragment errorDialog = this.errorDialog;
        if (errorDialog != null) {
            errorDialog.listener = new ErrorDialogListener(this);
            this.errorDialog.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the last segment of the class name, so app.ui.SomeActivity gives SomeActivity,
        // which is used as the analytics screen name.
        String[] split = getClass().getCanonicalName().split("\\.");
        this.logger.onResultReceived(new TimelineEvent.AnalyticsEvent(split[split.length - 1], "Tapped back button", ""));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.errorDialogFactory = new ErrorDialogFactory(this.logger);
        this.logger = SharedHolder.instance;
    }

    @Override
    public final void onPause() {
        super.onPause();
        MessageDialogFragment errorDialog = this.errorDialog;
        if (errorDialog != null && errorDialog.isVisible()) {
            this.errorDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MessageDialogFragment errorDialog = this.errorDialog;
        if (errorDialog != null && !errorDialog.isAdded()) {
            this.errorDialog.show(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the testActivityEnabled resource is set, volume-down flips night mode and recreates
        // the activity so the new theme applies. Returning true consumes the key, so the volume
        // does not change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                && getResources().getBoolean(R.bool.testActivityEnabled)) {
            if (AppCompatDelegate.getDefaultNightMode()
                    == AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO);
            }

            recreate();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
