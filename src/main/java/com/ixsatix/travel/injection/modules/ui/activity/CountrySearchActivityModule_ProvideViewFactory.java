/*
 * Produces the CountrySearchActivity by passing the host Activity to
 * CountrySearchActivityModule.INSTANCE.provideView. The Activity comes from activityProvider and
 * is fetched anew on each get(). The static provideView wraps the module call. It feeds the result
 * to requireNonNullProvision before returning the same object.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.country.CountrySearchActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class CountrySearchActivityModule_ProvideViewFactory implements Provider<CountrySearchActivity> {
  private final Provider<Activity> activityProvider;

  public CountrySearchActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CountrySearchActivity get() {
    // Because the provider is queried here and not in the constructor, the Activity is not looked
    // up until a view is first requested.
    return provideView(activityProvider.get());
  }

  public static CountrySearchActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new CountrySearchActivityModule_ProvideViewFactory(activityProvider);
  }

  public static CountrySearchActivity provideView(Activity activity) {
    CountrySearchActivity view = CountrySearchActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
