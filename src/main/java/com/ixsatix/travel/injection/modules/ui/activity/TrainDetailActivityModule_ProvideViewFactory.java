/*
 * Provides the TrainDetailActivity view. get() reads the Activity from the provider captured at
 * construction and hands it to the static provideView, which obtains the view from the shared
 * INSTANCE of TrainDetailActivityModule and checks it before returning.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class TrainDetailActivityModule_ProvideViewFactory implements Provider<TrainDetailActivity> {
  private final Provider<Activity> activityProvider;

  public TrainDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TrainDetailActivity get() {
    // The provider is resolved anew on each call; nothing is remembered between calls.
    return provideView(activityProvider.get());
  }

  public static TrainDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new TrainDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static TrainDetailActivity provideView(Activity activity) {
    TrainDetailActivity view = TrainDetailActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
