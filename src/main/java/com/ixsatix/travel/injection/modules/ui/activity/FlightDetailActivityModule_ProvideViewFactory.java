/*
 * Obtains the FlightDetailActivity by giving the host Activity to
 * FlightDetailActivityModule.INSTANCE.provideView. get() takes the Activity from activityProvider
 * at call time and delegates to the static provideView. provideView runs the module's result
 * through requireNonNullProvision and returns it. create() is a static alias for the constructor.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class FlightDetailActivityModule_ProvideViewFactory implements Provider<FlightDetailActivity> {
  private final Provider<Activity> activityProvider;

  public FlightDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FlightDetailActivity get() {
    // Both the Activity lookup and the module call run again on every request.
    return provideView(activityProvider.get());
  }

  public static FlightDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new FlightDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static FlightDetailActivity provideView(Activity activity) {
    FlightDetailActivity view = FlightDetailActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
