/*
 * Keeps only the Activity provider and asks it for the host Activity afresh on each get(), so
 * nothing is cached between calls. The static provideView holds the module call. It passes the
 * module's result to requireNonNullProvision and returns that same reference, so it can also be
 * used without a factory instance.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

/**
 * Resolves the LorvaLorActivity view from the host Activity through
 * LorvaLorActivityModule.INSTANCE.
 */
public final class LorvaLorActivityModule_ProvideViewFactory implements Provider<LorvaLorActivity> {
  private final Provider<Activity> activityProvider;

  public LorvaLorActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LorvaLorActivity get() {
    // Querying the provider here defers the Activity lookup until the view is actually needed.
    return provideView(activityProvider.get());
  }

  public static LorvaLorActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new LorvaLorActivityModule_ProvideViewFactory(activityProvider);
  }

  public static LorvaLorActivity provideView(Activity activity) {
    LorvaLorActivity view = LorvaLorActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
