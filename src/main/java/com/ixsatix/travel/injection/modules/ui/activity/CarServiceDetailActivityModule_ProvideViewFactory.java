/*
 * Resolves a CarServiceDetailActivity for the host Activity by calling
 * CarServiceDetailActivityModule.INSTANCE.provideView. get() fetches the Activity from the stored
 * provider at call time and delegates to the static provideView. provideView passes the module's
 * answer to requireNonNullProvision and returns that reference. create() builds a factory around a
 * provider.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class CarServiceDetailActivityModule_ProvideViewFactory implements Provider<CarServiceDetailActivity> {
  private final Provider<Activity> activityProvider;

  public CarServiceDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CarServiceDetailActivity get() {
    return provideView(activityProvider.get());
  }

  public static CarServiceDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new CarServiceDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static CarServiceDetailActivity provideView(Activity activity) {
    // Every call goes through the module's shared INSTANCE, so this factory holds no state beyond
    // the Activity provider.
    CarServiceDetailActivity view = CarServiceDetailActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
