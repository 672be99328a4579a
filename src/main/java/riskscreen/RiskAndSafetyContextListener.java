package riskscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity;

/**
 * Injects the risk and safety activity the first time a context becomes available; the flag stops
 * later events from injecting again.
 */
public final class RiskAndSafetyContextListener implements OnContextAvailableListener {
    public final RiskAndSafetyBase activity;

    public RiskAndSafetyContextListener(RiskAndSafetyBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RiskAndSafetyBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((RiskAndSafetyInjector) activity.generatedComponent()).injectRiskAndSafetyActivity((RiskAndSafetyActivity) activity);
        }
    }
}
