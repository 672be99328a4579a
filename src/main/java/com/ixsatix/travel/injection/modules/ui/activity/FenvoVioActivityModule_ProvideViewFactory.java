/*
 * Hands a FenvoVioActivity to the injection graph. get() takes the Activity from the held provider
 * and passes it to the static provideView, which asks the module for the view and runs the
 * non-null provision check on it.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies FenvoVioActivity from the current Activity through
 * FenvoVioActivityModule.INSTANCE and caches nothing.
 */
public final class FenvoVioActivityModule_ProvideViewFactory implements Provider<FenvoVioActivity> {
  private final Provider<Activity> activityProvider;

  public FenvoVioActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FenvoVioActivity get() {
    // The Activity provider is queried on every call, so each get() works with whatever Activity
    // that provider returns at that moment.
    return provideView(activityProvider.get());
  }

  public static FenvoVioActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new FenvoVioActivityModule_ProvideViewFactory(activityProvider);
  }

  public static FenvoVioActivity provideView(Activity activity) {
    FenvoVioActivity view = FenvoVioActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
