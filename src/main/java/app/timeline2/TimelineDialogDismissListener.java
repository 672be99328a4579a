/*
 * Handles a dialog button press by only dismissing the dialog, ignoring the button index.
 */
package app.timeline2;

import android.content.DialogInterface;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;

public final class TimelineDialogDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
