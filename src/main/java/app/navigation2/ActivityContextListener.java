/*
 * Injects an AddMeetingActivity once its context becomes available, using the component of the
 * GeneratedActivityBase it was registered on.
 */
package app.navigation2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final GeneratedActivityBase activity;

    public ActivityContextListener(GeneratedActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting injected first keeps a second context callback from injecting again.
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement AddMeetingActivity_GeneratedInjector, or this cast
            // throws.
            AddMeetingActivity_GeneratedInjector injector = (AddMeetingActivity_GeneratedInjector) activity.generatedComponent();
            // The cast fails if the host is not an AddMeetingActivity
            AddMeetingActivity addMeetingActivity = (AddMeetingActivity) activity;
            injector.inject(addMeetingActivity);
        }
    }
}
