/*
 * Cast target for the fragment component; injects a SearchCountryFragment.
 */
package app.searchcountry;

public interface ListFragmentInjector {
    void injectListFragment(SearchCountryFragment arg0);
}
