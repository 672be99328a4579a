/*
 * Injection entry point that AddFlightLegFragmentBase casts its generated component to.
 */
package app.ui.addflight;

import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment;

public interface AddFlightLegFragmentInjector {

	void injectFragment(AddFlightLegFragment addFlightLegFragment);
}
