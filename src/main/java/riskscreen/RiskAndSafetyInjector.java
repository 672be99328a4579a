package riskscreen;

import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity;

/**
 * Implemented by the activity component; the context listener casts the component to it.
 */
public interface RiskAndSafetyInjector {
    void injectRiskAndSafetyActivity(RiskAndSafetyActivity activity);
}
