/*
 * Resolves the CustomTabDeepLinkActivity for the host Activity through
 * CustomTabDeeplinkActivityModule.INSTANCE. The module and the view type spell the link part
 * differently, and the two names must be kept as written. get() reads the Activity from
 * activityProvider each time and delegates to the static provideView. provideView passes the
 * result to requireNonNullProvision and returns it.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class CustomTabDeeplinkActivityModule_ProvideViewFactory implements Provider<CustomTabDeepLinkActivity> {
  private final Provider<Activity> activityProvider;

  public CustomTabDeeplinkActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomTabDeepLinkActivity get() {
    return provideView(activityProvider.get());
  }

  public static CustomTabDeeplinkActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new CustomTabDeeplinkActivityModule_ProvideViewFactory(activityProvider);
  }

  public static CustomTabDeepLinkActivity provideView(Activity activity) {
    // The module class name uses Deeplink, while the returned type uses DeepLink.
    CustomTabDeepLinkActivity view = CustomTabDeeplinkActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
