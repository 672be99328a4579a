/*
 * Supplies the TripDetailActivity view. Each get() resolves the stored Activity provider and
 * passes the Activity to the static provideView, which gets the view from the shared INSTANCE of
 * TripDetailActivityModule.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class TripDetailActivityModule_ProvideViewFactory implements Provider<TripDetailActivity> {
  private final Provider<Activity> activityProvider;

  public TripDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TripDetailActivity get() {
    return provideView(activityProvider.get());
  }

  /**
   * Same effect as the constructor; no provider is resolved while the factory is being built.
   */
  public static TripDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new TripDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static TripDetailActivity provideView(Activity activity) {
    TripDetailActivity view = TripDetailActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
