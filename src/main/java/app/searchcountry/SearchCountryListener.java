/*
 * Connects a SearchCountryActivityBase's context-available callback to a one-time injection of
 * that activity.
 */
package app.searchcountry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.searchCountry.SearchCountryActivity;

public final class SearchCountryListener implements OnContextAvailableListener {
  public final SearchCountryActivityBase activity;

  public SearchCountryListener(SearchCountryActivityBase activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    SearchCountryActivityBase base = activity;
    if (!base.injected) {
      // Set before the injection call, so later dispatches do nothing and a failed injection is
      // not attempted again.
      base.injected = true;
      SearchCountryInjector injector = (SearchCountryInjector) base.generatedComponent();
      // Fails with ClassCastException unless the base is a SearchCountryActivity.
      SearchCountryActivity searchActivity = (SearchCountryActivity) base;
      injector.injectSearchCountryActivity(searchActivity);
    }
  }
}
