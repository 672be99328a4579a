/*
 * Handles a dialog button press by posting TripEvent.OpenItinerary on the EventBus, ignoring both
 * the button index and the dialog.
 */
package app.timeline2;

import android.content.DialogInterface;

import app.events2.EventBus;
import app.events2.TripEvent;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;


public final class TimelineDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EventBus.post(TripEvent.OpenItinerary.INSTANCE);
    }
}
