/*
 * Runs one-time member injection for the overflow activity when its context becomes available, by
 * casting the owner's component to the injector interface.
 */
package app.discover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity;

public final class DiscoverOverflowContextListener implements OnContextAvailableListener {
    public final DiscoverCategoryOverflowActivityBase activity;

    public DiscoverOverflowContextListener(DiscoverCategoryOverflowActivityBase daggerActivity) {
        this.activity = daggerActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Only inject if not already injected
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection. The owner
            // must be the concrete overflow activity, or the cast throws ClassCastException.
            activity.injected = true;
            ((DiscoverCategoryOverflowInjector) activity.generatedComponent())
                    .inject((DiscoverCategoryOverflowActivity) activity);
        }
    }
}
