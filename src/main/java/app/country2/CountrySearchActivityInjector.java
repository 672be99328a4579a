/*
 * Injects fields into a CountrySearchActivity; the activity's component object is cast to this
 * type.
 */
package app.country2;

import com.ixsatix.travel.mobileui.country.CountrySearchActivity;

public interface CountrySearchActivityInjector {
	void inject(CountrySearchActivity activity);
}
