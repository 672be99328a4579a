/*
 * Works like AppRationaleDialogFragment but on the framework DialogFragment. It collects listeners
 * on attach, builds a non-cancelable AlertDialog from PermissionArgs, and wires both buttons to
 * one DialogClickListener. Because it passes itself to the DialogClickListener constructor that
 * takes the activity as host, permissions are always requested through the activity, even when a
 * parent fragment exists.
 */
package app.permissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Этот {@link DialogFragment} показывает пользователю, зачем нужны разрешения, прежде чем их запросить.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class RationaleDialogFragment extends DialogFragment {
    public PermissionHelper.PermissionResultListener permissionCallbacks;
    public PermissionHelper.RationaleCallbacks rationaleCallbacks;
    /**
     * Becomes true when the fragment's state is saved, and nothing in this class resets it.
     */
    public boolean stateSaved = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (null != getParentFragment()) {
            if (getParentFragment() instanceof PermissionHelper.PermissionResultListener) {
                permissionCallbacks = (PermissionHelper.PermissionResultListener) getParentFragment();
            }
            if (getParentFragment() instanceof PermissionHelper.RationaleCallbacks) {
                rationaleCallbacks = (PermissionHelper.RationaleCallbacks) getParentFragment();
            }
        }
        // These checks run after the parent fragment checks, so an activity that implements the
        // interfaces wins over a parent that also does.
        if (context instanceof PermissionHelper.PermissionResultListener) {
            permissionCallbacks = (PermissionHelper.PermissionResultListener) context;
        }
        if (context instanceof PermissionHelper.RationaleCallbacks) {
            rationaleCallbacks = (PermissionHelper.RationaleCallbacks) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        permissionCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        PermissionArgs request = new PermissionArgs(getArguments());
        final DialogInterface.OnClickListener clickListener = new DialogClickListener(this, request, permissionCallbacks, rationaleCallbacks);
        // A theme of 0 or less, including the Bundle default when no theme was stored, selects the
        // builder without a theme argument.
        AlertDialog.Builder builder = request.theme > 0 ? new AlertDialog.Builder(getActivity(), request.theme) : new AlertDialog.Builder(getActivity());
        return builder.setCancelable(false).setPositiveButton(request.positiveButton, clickListener)
                .setNegativeButton(request.negativeButton, clickListener).setMessage(request.rationaleMessage).create();
    }
}
