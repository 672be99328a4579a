/*
 * Callback that receives an alert dialog fragment when it is first attached.
 */
package app.alert2;

import com.ixsatix.travel.mobileui.alert.AlertDialogFragment;

public interface AlertDialogListener {
    void onAlertDialogAttached(AlertDialogFragment alertDialogFragment);
}
