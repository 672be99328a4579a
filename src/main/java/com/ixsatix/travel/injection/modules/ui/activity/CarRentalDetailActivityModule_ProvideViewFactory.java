/*
 * Turns the host Activity into a CarRentalDetailActivity through
 * CarRentalDetailActivityModule.INSTANCE. The provider given to the constructor is stored, and
 * get() queries it anew every time. The static provideView does the module call. It runs the
 * result through requireNonNullProvision and then returns it, so it can also be used without a
 * factory instance.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class CarRentalDetailActivityModule_ProvideViewFactory implements Provider<CarRentalDetailActivity> {
  private final Provider<Activity> activityProvider;

  public CarRentalDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CarRentalDetailActivity get() {
    // No caching happens here, so the Activity and the view are resolved again on every get().
    return provideView(activityProvider.get());
  }

  public static CarRentalDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new CarRentalDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static CarRentalDetailActivity provideView(Activity activity) {
    CarRentalDetailActivity view = CarRentalDetailActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
