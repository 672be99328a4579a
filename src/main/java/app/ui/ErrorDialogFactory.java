/*
 * Builds error dialogs with fallback wording and records each one it creates through the
 * navigation logger.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.emburse.allianz.travel.R;

import app.analytics3.TripNavigationListener;
import app.navigation.events.NavEvent;

import javax.inject.Inject;

public final class ErrorDialogFactory {
    public final TripNavigationListener logger;

    @Inject
    public ErrorDialogFactory(TripNavigationListener logger) {
        this.logger = logger;
    }

/**
 * Returns null only when context is null. An empty title or message falls back to a string
 * resource, so a null title becomes R.string.oops. The logged event carries the context's class
 * name and the final message. The value i is passed through as the dialog's message id, which
 * listeners use to tell dialogs apart.
 */
@Nullable
    public final MessageDialogFragment createErrorDialog(@NonNull Context context, int i, @Nullable String title, @Nullable String message,
                                         @NonNull String positiveText, @Nullable String negativeText) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.oops);
        }
        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.something_went_wrong_sorry_we_ran_into_a_problem);
        }
        logger.onItemSelected(new NavEvent.ErrorDialog(context.getClass().getName(), message));
        return MessageDialogFragment.newInstance(i, 2, title, message, positiveText, 2, negativeText);
    }
}
