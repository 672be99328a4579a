/*
 * Resolves a HotelDetailActivity from the host Activity via HotelDetailActivityModule.INSTANCE.
 * get() pulls the Activity from the stored provider each time and forwards it to the static
 * provideView. provideView passes the module's result to requireNonNullProvision and returns that
 * reference. create() just constructs the factory.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class HotelDetailActivityModule_ProvideViewFactory implements Provider<HotelDetailActivity> {
  private final Provider<Activity> activityProvider;

  public HotelDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HotelDetailActivity get() {
    return provideView(activityProvider.get());
  }

  public static HotelDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new HotelDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static HotelDetailActivity provideView(Activity activity) {
    HotelDetailActivity view = HotelDetailActivityModule.INSTANCE.provideView(activity);
    // The return value is not used; the method returns the module's own reference.
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
