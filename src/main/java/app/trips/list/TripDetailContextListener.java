/*
 * Injects a TripDetailActivityBase once, the first time its context becomes available, through its
 * activity component.
 */
package app.trips.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity;

public final class TripDetailContextListener implements OnContextAvailableListener {
    public final TripDetailActivityBase activity;

    public TripDetailContextListener(TripDetailActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks do nothing; the activity
        // must be a TripDetailActivity, or the cast throws.
        if (!activity.injected) {
            activity.injected = true;
            ((TripDetailActivityInjector) (activity.generatedComponent())).inject((TripDetailActivity) activity);
        }
    }
}
