package app.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.web.PrivacyPolicyActivity;

/**
 * Registered by PrivacyPolicyActivityBase. Injects once when the context becomes available; the
 * activity must be a PrivacyPolicyActivity.
 */
public final class PrivacyPolicyContextListener implements OnContextAvailableListener {
    public final PrivacyPolicyActivityBase activity;

    public PrivacyPolicyContextListener(PrivacyPolicyActivityBase privacyPolicyActivity2) {
        this.activity = privacyPolicyActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PrivacyPolicyActivityBase activity = this.activity;
        // The flag lives on the activity, so repeated callbacks inject only once.
        if (!activity.injected) {
            activity.injected = true;
            PrivacyPolicyInjector injector = (PrivacyPolicyInjector) activity.generatedComponent();
            // The cast checks the concrete activity type.
            PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) activity;
            injector.injectPrivacyPolicy(privacyPolicyActivity);
        }
    }
}
