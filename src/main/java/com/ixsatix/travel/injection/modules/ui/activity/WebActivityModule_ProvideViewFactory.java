/*
 * Provides the WebActivity view. It resolves the stored Activity provider on each get() and passes
 * that Activity to the static provideView, which asks the shared INSTANCE of WebActivityModule for
 * the view and checks it.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.web.WebActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class WebActivityModule_ProvideViewFactory implements Provider<WebActivity> {
  private final Provider<Activity> activityProvider;

  public WebActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebActivity get() {
    // No view is cached here, so every call goes back to the provider and the module.
    return provideView(activityProvider.get());
  }

  public static WebActivityModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new WebActivityModule_ProvideViewFactory(activityProvider);
  }

  public static WebActivity provideView(Activity activity) {
    WebActivity view = WebActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
