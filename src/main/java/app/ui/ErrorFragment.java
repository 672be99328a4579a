/*
 * Fragment base that forwards error requests to its host when the host implements ErrorHandler,
 * and only logs when it doesn't. onAttach keeps the context and the host handler, onCreate takes
 * the shared logger, and onStart reports the subclass's screen name. The framework calls these in
 * that order, so the logger is set before onStart uses it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics3.TripNavigationListener;
import app.shared.SharedHolder;

public abstract class ErrorFragment extends Fragment implements ErrorHandler {
    public Context context;
    public TripNavigationListener logger;
    public LoadingDialog errorDialog;
    public ErrorHandler errorHandler;

    public abstract String getScreenName();

    @Override
    public final void showDefaultError() {
        if (this.errorHandler != null) {
            this.errorHandler.showDefaultError();
        } else {
            Log.e("Roadmap", "showErrorMessage: trying to show an error while mErrorDialogHandler == null");
        }
    }

    @Override
    public final void showError(String message, boolean closeScreen) {
        ErrorHandler errorHandler = this.errorHandler;
        if (errorHandler != null) {
            errorHandler.showError(message, closeScreen);
        } else {
            Log.e("Roadmap", "showErrorMessage: trying to show an error while mErrorDialogHandler == null");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that doesn't implement ErrorHandler leaves errorHandler null, so errors are only
        // logged and no dialog appears.
        if (context instanceof ErrorHandler) {
            this.errorHandler = (ErrorHandler) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.logger = SharedHolder.instance;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.logger.openUrl(getActivity(), getScreenName());
    }
}
