/*
 * Posts TripEvent.OpenItinerary on the EventBus whenever the attached dialog is dismissed,
 * whatever caused the dismissal.
 */
package app.timeline2;

import android.content.DialogInterface;

import app.events2.EventBus;
import app.events2.TripEvent;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;


public final class TimelineDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus.post(TripEvent.OpenItinerary.INSTANCE);
    }
}
