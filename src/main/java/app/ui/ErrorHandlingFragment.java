/*
 * Fragment base that routes error requests to the hosting ErrorHandler and only logs when none is
 * attached. It also reports its screen name to the shared logger on start. Both attach callbacks
 * capture the host, whether it arrives as a Context or as an Activity. onCreate sets the logger
 * before onStart needs it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics3.TripNavigationListener;
import app.shared.SharedHolder;

public abstract class ErrorHandlingFragment extends Fragment implements ErrorHandler {
    public TripNavigationListener logger;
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
        // errorHandler stays null when the host doesn't implement ErrorHandler; the request is
        // then only logged and no dialog appears.
        if (errorHandler != null) {
            errorHandler.showError(message, closeScreen);
        } else {
            Log.e("Roadmap", "showErrorMessage: trying to show an error while mErrorDialogHandler == null");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorHandler) {
            this.errorHandler = (ErrorHandler) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ErrorHandler) {
            this.errorHandler = (ErrorHandler) activity;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate is final, so subclasses can't skip this assignment, which onStart depends on.
        this.logger = SharedHolder.instance;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.logger.openUrl(getActivity(), getScreenName());
    }
}
