/*
 * Produces the IntroductionActivity by passing the host Activity to
 * IntroductionActivityModule.INSTANCE.provideView. The Activity provider is stored at construction
 * and queried on each get(). The static provideView does the work: it calls the module, sends the
 * result to requireNonNullProvision, and returns it unchanged.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.introduction.IntroductionActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class IntroductionActivityModule_ProvideViewFactory implements Provider<IntroductionActivity> {
  private final Provider<Activity> activityProvider;

  public IntroductionActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IntroductionActivity get() {
    // No result is kept between calls, so each get() performs a fresh lookup.
    return provideView(activityProvider.get());
  }

  public static IntroductionActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new IntroductionActivityModule_ProvideViewFactory(activityProvider);
  }

  public static IntroductionActivity provideView(Activity activity) {
    IntroductionActivity view = IntroductionActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
