/*
 * Context-available callback that injects its activity once, casting the component to
 * CustomTabDeepLinkInjector.
 */
package app.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity;

public final class CustomTabContextListener implements OnContextAvailableListener {
    public final CustomTabBindingActivity activity;

    public CustomTabContextListener(CustomTabBindingActivity customTabBindingActivity) {
        this.activity = customTabBindingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CustomTabBindingActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting. The activity must be a CustomTabDeepLinkActivity,
            // or the cast throws ClassCastException.
            activity.injected = true;
            ((CustomTabDeepLinkInjector) activity.generatedComponent()).injectCustomTab((CustomTabDeepLinkActivity) activity);
        }
    }
}
