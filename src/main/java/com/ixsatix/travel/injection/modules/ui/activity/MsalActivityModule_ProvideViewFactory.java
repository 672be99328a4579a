/*
 * Yields the MsalActivity view for injection. It reads the Activity from its provider on each
 * get() and hands it to the shared INSTANCE of MsalActivityModule. The static provideView is the
 * single path to the view, so callers without a factory instance get the same check.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.login.msal.MsalActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class MsalActivityModule_ProvideViewFactory implements Provider<MsalActivity> {
  private final Provider<Activity> activityProvider;

  public MsalActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MsalActivity get() {
    return provideView(activityProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no state or checks.
   */
  public static MsalActivityModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new MsalActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MsalActivity provideView(Activity activity) {
    MsalActivity view = MsalActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
