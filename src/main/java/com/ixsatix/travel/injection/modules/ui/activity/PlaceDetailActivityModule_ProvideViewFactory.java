/*
 * Hands the PlaceDetailActivity view to the injection graph. The factory keeps only an Activity
 * provider; get() resolves it and routes the Activity through the static provideView, which asks
 * the shared INSTANCE of PlaceDetailActivityModule for the view.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class PlaceDetailActivityModule_ProvideViewFactory implements Provider<PlaceDetailActivity> {
  private final Provider<Activity> activityProvider;

  public PlaceDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaceDetailActivity get() {
    return provideView(activityProvider.get());
  }

  public static PlaceDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new PlaceDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Usable without a factory instance; the view returned is the one the module produced, after the
   * provision check.
   */
  public static PlaceDetailActivity provideView(Activity activity) {
    PlaceDetailActivity view = PlaceDetailActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
