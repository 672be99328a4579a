/*
 * Injects the timeline activity once its context becomes available. The first callback sets the
 * injected flag and asks the activity's generated component to inject it. Later callbacks find the
 * flag set and do nothing.
 */
package app.timeline2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;

public final class TimelineActivityContextListener implements OnContextAvailableListener {
    public final TimelineBaseActivity activity;

    public TimelineActivityContextListener(TimelineBaseActivity timelineBaseActivity) {
        this.activity = timelineBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        TimelineBaseActivity timelineBaseActivity = this.activity;
        boolean alreadyInjected = timelineBaseActivity.injected;
        if (!alreadyInjected) {
            // The flag is set before injecting, and the cast that follows requires that the
            // activity be a TimelineActivity.
            timelineBaseActivity.injected = true;
            ((TimelineActivityInjector) timelineBaseActivity.generatedComponent()).inject((TimelineActivity) timelineBaseActivity);
        }
    }
}
