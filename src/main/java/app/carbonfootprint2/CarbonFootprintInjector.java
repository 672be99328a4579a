/*
 * Injection entry point that the activity's generated component is cast to.
 */
package app.carbonfootprint2;

import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity;

public interface CarbonFootprintInjector {
    void injectCarbonFootprintActivity(CarbonFootprintActivity carbonFootprintActivity);
}
