package app.timeline2;

import android.content.DialogInterface;

import app.events2.EventBus;
import app.events2.TripEvent;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;

import bus.EventBusKey;

/**
 * Posts OpenItinerary on every dismissal, whatever caused it.
 */
public final class TimelineDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int classInit = TimelineActivity.R;
        EventBusKey<Object> events = EventBus.events;
        EventBus.post(TripEvent.OpenItinerary.INSTANCE);
    }
}
