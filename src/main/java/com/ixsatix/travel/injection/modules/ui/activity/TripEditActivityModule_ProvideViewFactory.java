/*
 * Provides the TripEditActivity view from the current Activity. get() resolves the held provider
 * and routes the Activity through the static provideView to the shared INSTANCE of
 * TripEditActivityModule, and the view then passes the provision check.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class TripEditActivityModule_ProvideViewFactory implements Provider<TripEditActivity> {
  private final Provider<Activity> activityProvider;

  public TripEditActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TripEditActivity get() {
    return provideView(activityProvider.get());
  }

  public static TripEditActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new TripEditActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Usable without a factory when an Activity is already at hand; the result is whatever the
   * module returns, after the check.
   */
  public static TripEditActivity provideView(Activity activity) {
    TripEditActivity view = TripEditActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
