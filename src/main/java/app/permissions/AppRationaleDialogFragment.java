/*
 * Shows a non-cancelable alert with the rationale message and two buttons, built from the
 * arguments bundle through PermissionArgs. Listeners are gathered in onAttach from the parent
 * fragment and the host context, and cleared in onDetach. When the dialog is created they are
 * handed to a DialogClickListener, which either asks for the permissions or reports denial.
 */
package app.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Этот {@link AppCompatDialogFragment} показывает пользователю, зачем нужны разрешения, прежде чем их запросить.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppRationaleDialogFragment extends AppCompatDialogFragment {

    public PermissionHelper.PermissionResultListener permissionCallbacks;
    public PermissionHelper.RationaleCallbacks rationaleCallbacks;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (null != getParentFragment()) {
            if (getParentFragment() instanceof PermissionHelper.PermissionResultListener) {
                permissionCallbacks = (PermissionHelper.PermissionResultListener) getParentFragment();
            }
            if (getParentFragment() instanceof PermissionHelper.RationaleCallbacks) {
                rationaleCallbacks = (PermissionHelper.RationaleCallbacks) getParentFragment();
            }
        }
        // The context is checked after the parent fragment, so when both implement a listener
        // interface, the context's implementation replaces the parent's.
        if (context instanceof PermissionHelper.PermissionResultListener) {
            permissionCallbacks = (PermissionHelper.PermissionResultListener) context;
        }
        if (context instanceof PermissionHelper.RationaleCallbacks) {
            rationaleCallbacks = (PermissionHelper.RationaleCallbacks) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        permissionCallbacks = null;
        rationaleCallbacks = null;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel is turned off on both the fragment and the builder, so a back press or a touch
        // outside cannot dismiss the dialog.
        setCancelable(false);
        PermissionArgs request = new PermissionArgs(getArguments());
        // The listener captures the callback fields as they are at this moment, so values assigned
        // later do not reach this dialog.
        final DialogInterface.OnClickListener clickListener = new DialogClickListener(this, request, permissionCallbacks, rationaleCallbacks);
        AlertDialog.Builder builder = request.theme > 0 ? new AlertDialog.Builder(getContext(), request.theme) : new AlertDialog.Builder(getContext());
        return builder.setCancelable(false).setPositiveButton(request.positiveButton, clickListener)
                .setNegativeButton(request.negativeButton, clickListener).setMessage(request.rationaleMessage).create();
    }
}
