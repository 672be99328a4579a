/*
 * Handles both buttons of the rationale dialog. Each constructor fixes the host that will request
 * permissions. On a positive click, onClick notifies the rationale listener and asks that host for
 * the permissions; on any other click, it notifies the rationale listener and reports denial to
 * the permission listener.
 */
package app.permissions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import helper.PermissionRequester;

/**
 * Обработчик кнопок "Ok" (да) и "Отмена" (нет).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object host;
    public final PermissionArgs params;
    public final PermissionHelper.PermissionResultListener permissionListener;
    public final PermissionHelper.RationaleCallbacks rationaleListener;

    public DialogClickListener(RationaleDialogFragment fragment, PermissionArgs params, PermissionHelper.PermissionResultListener permissionListener,
            PermissionHelper.RationaleCallbacks rationaleListener) {
        // For the framework dialog the host is always the activity; if getActivity returns null at
        // this point, a later positive click reaches the RuntimeException.
        this.host = fragment.getActivity();
        this.params = params;
        this.permissionListener = permissionListener;
        this.rationaleListener = rationaleListener;
    }

    public DialogClickListener(AppRationaleDialogFragment fragment, PermissionArgs params, PermissionHelper.PermissionResultListener permissionListener,
            PermissionHelper.RationaleCallbacks rationaleListener) {
        // A parent fragment, when present, becomes the host, so the permission result goes back to
        // that fragment; otherwise the activity is used.
        this.host = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment.getActivity();
        this.params = params;
        this.permissionListener = permissionListener;
        this.rationaleListener = rationaleListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = params.requestCode;
        String[] permissions = params.permissions;
        // Any button other than the positive one, including a neutral one, takes the denial
        // branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (null != rationaleListener) {
                rationaleListener.onPositive();
            }
            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(permissions, requestCode);
            } else if (host instanceof Activity) {
                // PermissionRequester takes the request code first, which is the reverse of the
                // fragment call above.
                PermissionRequester.from((Activity) host).requestPermissions(requestCode, permissions);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            if (null != rationaleListener) {
                rationaleListener.onNegative();
            }
            // Call the permission denied method on the applicable listener
            if (null != permissionListener) {
                Arrays.asList(permissions);
                permissionListener.onPermissionsDenied();
            }
        }
    }
}
