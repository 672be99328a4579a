/*
 * Stand-in for the permission-request helper the app shrank into this package (EasyPermissions'
 * PermissionHelper, whose served 3.0.0 has other members and its own rationale dialog): asks the host (activity or fragment) for permissions and
 * shows the app's rationale dialog (app.permissions.AppRationaleDialogFragment).
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.permissions.AppRationaleDialogFragment;

/**
 * Asks an activity or fragment host for permissions and shows the app's rationale dialog. The
 * dialog's arguments carry the request code and permissions, so its positive button can ask for
 * them again.
 */
public abstract class PermissionRequester<T> {
    private static final String TAG = "RationaleDialogFragmentCompat";

    @NonNull
    public final T host;

    protected PermissionRequester(@NonNull T host) {
        this.host = host;
    }

    /** The requester of an activity host. */
    @NonNull
    public static PermissionRequester<Activity> from(@NonNull Activity host) {
        return new PermissionRequester<Activity>(host) {
            @Override
            public Context getContext() {
                return this.host;
            }

            @Override
            public void requestPermissions(int requestCode, @NonNull String... perms) {
                ActivityCompat.requestPermissions(this.host, perms, requestCode);
            }

            @Override
            public boolean shouldShowRationale(@NonNull String perm) {
                return ActivityCompat.shouldShowRequestPermissionRationale(this.host, perm);
            }

            @Override
            protected FragmentManager fragmentManager() {
                // An activity that is not a FragmentActivity fails this cast when the rationale
                // dialog is shown.
                return ((FragmentActivity) this.host).getSupportFragmentManager();
            }
        };
    }

    public abstract Context getContext();

    public abstract void requestPermissions(int requestCode, @NonNull String... perms);

    public abstract boolean shouldShowRationale(@NonNull String perm);

    protected abstract FragmentManager fragmentManager();

    /** Shows the rationale; its positive button asks for the permissions again. */
    public void showRationaleDialog(@NonNull String rationale, @NonNull String positiveButton,
            @NonNull String negativeButton, int theme, int requestCode, @NonNull String... perms) {
        FragmentManager manager = fragmentManager();
        if (manager.findFragmentByTag(TAG) instanceof AppRationaleDialogFragment) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("positiveButton", positiveButton);
        args.putString("negativeButton", negativeButton);
        args.putString("rationaleMsg", rationale);
        args.putInt("theme", theme);
        args.putInt("requestCode", requestCode);
        args.putStringArray("permissions", perms);
        AppRationaleDialogFragment dialog = new AppRationaleDialogFragment();
        dialog.setArguments(args);
        // Once the manager's state is saved, the dialog is dropped without any notice.
        if (!manager.isStateSaved()) {
            dialog.show(manager, TAG);
        }
    }
}
