/*
 * Stores only the Activity provider and queries it afresh on each get(), so no view is kept
 * between calls. The static provideView wraps the module call. It passes the result to
 * requireNonNullProvision and returns that same reference. Callers holding an Activity can
 * therefore use it directly, without a factory instance.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.map.SolmeMexActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

/**
 * Resolves the SolmeMexActivity view from the host Activity through
 * SolmeMexActivityModule.INSTANCE.
 */
public final class SolmeMexActivityModule_ProvideViewFactory implements Provider<SolmeMexActivity> {
  private final Provider<Activity> activityProvider;

  public SolmeMexActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SolmeMexActivity get() {
    return provideView(activityProvider.get());
  }

  public static SolmeMexActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new SolmeMexActivityModule_ProvideViewFactory(activityProvider);
  }

  public static SolmeMexActivity provideView(Activity activity) {
    SolmeMexActivity view = SolmeMexActivityModule.INSTANCE.provideView(activity);
    // The return value of this call is ignored; the module's reference is returned as is.
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
