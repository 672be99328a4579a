/*
 * Provides the RiskAndSafetyActivity view. Each get() resolves the Activity provider held since
 * construction and hands the Activity to the static provideView, where the shared INSTANCE of
 * RiskAndSafetyActivityModule produces the view that then passes the provision check.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class RiskAndSafetyActivityModule_ProvideViewFactory implements Provider<RiskAndSafetyActivity> {
  private final Provider<Activity> activityProvider;

  public RiskAndSafetyActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RiskAndSafetyActivity get() {
    return provideView(activityProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does; the provider is stored unresolved until
   * get() runs.
   */
  public static RiskAndSafetyActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new RiskAndSafetyActivityModule_ProvideViewFactory(activityProvider);
  }

  public static RiskAndSafetyActivity provideView(Activity activity) {
    RiskAndSafetyActivity view = RiskAndSafetyActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
