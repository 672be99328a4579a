/*
 * Supplies the TripItemSelectorActivity view. The factory holds only an Activity provider; each
 * get() resolves it and hands the Activity to the static provideView, which asks the shared
 * INSTANCE of TripItemSelectorActivityModule for the view.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class TripItemSelectorActivityModule_ProvideViewFactory implements Provider<TripItemSelectorActivity> {
  private final Provider<Activity> activityProvider;

  public TripItemSelectorActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TripItemSelectorActivity get() {
    return provideView(activityProvider.get());
  }

  public static TripItemSelectorActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new TripItemSelectorActivityModule_ProvideViewFactory(activityProvider);
  }

  public static TripItemSelectorActivity provideView(Activity activity) {
    TripItemSelectorActivity view = TripItemSelectorActivityModule.INSTANCE.provideView(activity);
    // Both get() and direct callers of this static method receive the view only after it goes
    // through this provision check.
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
