/*
 * Component contract that performs member injection into the loyalty-program search fragment.
 */
package app.loyalty4;

public interface FragmentInjector {
	void injectFragment(SearchLoyaltyProgramFragment fragment);
}
