/*
 * Supplies the SamlCompletionActivity view from the Activity its provider yields at call time.
 * get() forwards that Activity to the static provideView, which obtains the view from the shared
 * INSTANCE of SamlCompletionActivityModule and applies the provision check.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class SamlCompletionActivityModule_ProvideViewFactory implements Provider<SamlCompletionActivity> {
  /**
   * The only state of the factory; it is set once in the constructor and read by each get().
   */
  private final Provider<Activity> activityProvider;

  public SamlCompletionActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SamlCompletionActivity get() {
    return provideView(activityProvider.get());
  }

  public static SamlCompletionActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new SamlCompletionActivityModule_ProvideViewFactory(activityProvider);
  }

  public static SamlCompletionActivity provideView(Activity activity) {
    SamlCompletionActivity view = SamlCompletionActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
