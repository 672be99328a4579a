/*
 * Yields the DiscoverActivity by calling DiscoverActivityModule.INSTANCE.provideView with the host
 * Activity. get() resolves the Activity from the stored provider on every call and passes it to
 * the static provideView. provideView sends the module's result through requireNonNullProvision
 * and returns that same reference. create() wraps a provider.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.discover.DiscoverActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class DiscoverActivityModule_ProvideViewFactory implements Provider<DiscoverActivity> {
  private final Provider<Activity> activityProvider;

  public DiscoverActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DiscoverActivity get() {
    // Nothing is cached, so repeated get() calls repeat both lookups.
    return provideView(activityProvider.get());
  }

  public static DiscoverActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new DiscoverActivityModule_ProvideViewFactory(activityProvider);
  }

  public static DiscoverActivity provideView(Activity activity) {
    DiscoverActivity view = DiscoverActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
