/*
 * Injects the ZenleRix activity into its component the first time the activity's context becomes
 * available.
 */
package app.zenlerix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.detailviews.transport.ZenleRixActivity;

public final class ZenleRixContextListener implements OnContextAvailableListener {
    public final ZenleRixActivityBase owner;

    public ZenleRixContextListener(ZenleRixActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before injection so repeat callbacks are ignored. The casts fail if
            // the component is not a ZenleRixInjector or the owner is not a ZenleRixActivity.
            owner.injected = true;
            ZenleRixInjector injector = (ZenleRixInjector) owner.generatedComponent();
            // The owner must be the concrete detail activity; the injector itself takes no argument.
            ZenleRixActivity activity = (ZenleRixActivity) owner;
            injector.inject(activity);
        }
    }
}
