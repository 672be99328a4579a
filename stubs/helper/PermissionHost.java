/*
 * Stand-in for the fragment flavour of the permission-request helper (the app's shrunk copy of
 * EasyPermissions' SupportFragmentPermissionHelper; easypermissions 3.0.0 on the class path has other
 * members and its own rationale dialog).
 */
package helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class PermissionHost extends PermissionRequester<Fragment> {

    public PermissionHost(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public Context getContext() {
        return host.getActivity();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void requestPermissions(int requestCode, @NonNull String... perms) {
        host.requestPermissions(perms, requestCode);
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return host.shouldShowRequestPermissionRationale(perm);
    }

    @Override
    protected FragmentManager fragmentManager() {
        return host.getChildFragmentManager();
    }
}
