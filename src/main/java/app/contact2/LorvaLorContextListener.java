/*
 * Context-available callback that injects the LorvaLor activity at most once. It casts the
 * activity's Hilt component to LorvaLorInjector and hands it the activity.
 */
package app.contact2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity;

public final class LorvaLorContextListener implements OnContextAvailableListener {
    public final LorvaLorBaseActivity activity;

    public LorvaLorContextListener(LorvaLorBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injects the activity only once
        if (!activity.injected) {
            // Marked before injecting, so a failed injection is not attempted again.
            activity.injected = true;
            // This cast needs the generated component to implement LorvaLorInjector.
            LorvaLorInjector injector = ((LorvaLorInjector) activity.generatedComponent());
            // Throws ClassCastException unless the activity is a LorvaLorActivity.
            injector.injectLorvaLorActivity((LorvaLorActivity) activity);
        }
    }
}
