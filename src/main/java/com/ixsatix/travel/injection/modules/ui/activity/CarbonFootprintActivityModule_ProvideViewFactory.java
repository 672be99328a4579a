/*
 * Obtains the CarbonFootprintActivity from CarbonFootprintActivityModule.INSTANCE, given the host
 * Activity. get() asks activityProvider for the Activity on each call and passes it to the static
 * provideView. provideView hands the module's result to requireNonNullProvision and returns it as
 * is. create() is equivalent to the constructor.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class CarbonFootprintActivityModule_ProvideViewFactory implements Provider<CarbonFootprintActivity> {
  private final Provider<Activity> activityProvider;

  public CarbonFootprintActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CarbonFootprintActivity get() {
    return provideView(activityProvider.get());
  }

  public static CarbonFootprintActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new CarbonFootprintActivityModule_ProvideViewFactory(activityProvider);
  }

  public static CarbonFootprintActivity provideView(Activity activity) {
    CarbonFootprintActivity view = CarbonFootprintActivityModule.INSTANCE.provideView(activity);
    // The call's return value is discarded; the local view reference is what comes back.
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
