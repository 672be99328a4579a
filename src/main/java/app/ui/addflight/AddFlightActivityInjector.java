/*
 * Injection entry point that the activity's generated component is cast to.
 */
package app.ui.addflight;

public interface AddFlightActivityInjector {

	void inject(com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity activity);
}
