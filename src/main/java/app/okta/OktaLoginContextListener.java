/*
 * Injects an OktaLoginActivity's dependencies when its context becomes available, by casting the
 * activity's generated component to OktaLoginInjector.
 */
package app.okta;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.compose.features.login.okta.OktaLoginActivity;

public final class OktaLoginContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public OktaLoginContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so further context-available callbacks on the same
            // activity instance skip injection.
            activity.injected = true;
            OktaLoginInjector injector = (OktaLoginInjector) activity.generatedComponent();
            // Fails fast when the host is not an OktaLoginActivity
            OktaLoginActivity loginActivity = (OktaLoginActivity) activity;
            injector.injectOktaLoginActivity(loginActivity);
        }
    }
}
