/*
 * Context-available callback that performs member injection of the carbon footprint activity at
 * most once. It casts the activity's Hilt component to the injector interface and passes it the
 * activity.
 */
package app.carbonfootprint2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity;

public final class CarbonFootprintContextListener implements OnContextAvailableListener {
    public final CarbonFootprintBaseActivity activity;

    public CarbonFootprintContextListener(CarbonFootprintBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injects the activity only once
        if (!activity.injected) {
            // The flag is set before injecting, so an injection that throws is not retried on a
            // later callback.
            activity.injected = true;
            // A ClassCastException is thrown if the generated component does not implement
            // CarbonFootprintInjector.
            CarbonFootprintInjector carbonFootprintInjector = ((CarbonFootprintInjector) activity.generatedComponent());
            carbonFootprintInjector.injectCarbonFootprintActivity((CarbonFootprintActivity) activity);
        }
    }
}
