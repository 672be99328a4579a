/*
 * Cast target for the activity component; injects a SearchCountryActivity.
 */
package app.searchcountry;

public interface SearchCountryInjector {
  void injectSearchCountryActivity(com.ixsatix.travel.mobileui.searchCountry.SearchCountryActivity activity);
}
