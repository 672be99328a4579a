package search;

import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment;

/** Fragment-component entry point that injects the location search screen. */
public interface SearchFragmentInjector {
  void injectSearchLocationFragment(SearchLocationFragment fragment);
}
