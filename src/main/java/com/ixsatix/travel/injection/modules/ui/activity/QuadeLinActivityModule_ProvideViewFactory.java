/*
 * Exposes the QuadeLinActivity view to injection. get() resolves the held Activity provider and
 * passes the Activity to the static provideView, which obtains the view from the module and
 * submits it to the provision check before returning it.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies QuadeLinActivity from the current Activity via
 * QuadeLinActivityModule.INSTANCE and stores nothing but the provider.
 */
public final class QuadeLinActivityModule_ProvideViewFactory implements Provider<QuadeLinActivity> {
  private final Provider<Activity> activityProvider;

  public QuadeLinActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public QuadeLinActivity get() {
    // No result is kept between calls, so two get() calls ask the module twice.
    return provideView(activityProvider.get());
  }

  public static QuadeLinActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new QuadeLinActivityModule_ProvideViewFactory(activityProvider);
  }

  public static QuadeLinActivity provideView(Activity activity) {
    QuadeLinActivity view = QuadeLinActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
