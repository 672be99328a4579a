/*
 * Injection entry point that AddFlightFragmentBase casts its generated component to.
 */
package app.ui.addflight;

import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment;

public interface AddFlightFragmentInjector {

	void injectFragment(AddFlightFragment addFlightFragment);
}
