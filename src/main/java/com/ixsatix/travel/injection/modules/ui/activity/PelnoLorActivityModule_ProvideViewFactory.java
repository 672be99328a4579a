/*
 * Holds just the Activity provider and resolves it on every get(), so each call repeats both the
 * Activity lookup and the module call. create() and the constructor only store the provider. The
 * static provideView can be called with an Activity already at hand. It passes the module's result
 * through requireNonNullProvision and returns that reference unchanged.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

/**
 * Resolves the PelnoLorActivity view from the host Activity through
 * PelnoLorActivityModule.INSTANCE.
 */
public final class PelnoLorActivityModule_ProvideViewFactory implements Provider<PelnoLorActivity> {
  private final Provider<Activity> activityProvider;

  public PelnoLorActivityModule_ProvideViewFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PelnoLorActivity get() {
    // Calling the provider here, not in the constructor, defers the Activity lookup until a view
    // is requested.
    return provideView(activityProvider.get());
  }

  public static PelnoLorActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new PelnoLorActivityModule_ProvideViewFactory(activityProvider);
  }

  public static PelnoLorActivity provideView(Activity activity) {
    PelnoLorActivity view = PelnoLorActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
