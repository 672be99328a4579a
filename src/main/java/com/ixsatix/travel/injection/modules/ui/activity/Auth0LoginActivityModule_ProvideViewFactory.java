/*
 * Provides the Auth0LoginActivity by handing the host Activity to
 * Auth0LoginActivityModule.INSTANCE.provideView. get() resolves the Activity from activityProvider
 * on each call and forwards it to the static provideView. provideView passes the module's result
 * to requireNonNullProvision and returns that same reference. create() only wraps the given
 * provider.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class Auth0LoginActivityModule_ProvideViewFactory implements Provider<Auth0LoginActivity> {
  private final Provider<Activity> activityProvider;

  public Auth0LoginActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Auth0LoginActivity get() {
    return provideView(activityProvider.get());
  }

  public static Auth0LoginActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new Auth0LoginActivityModule_ProvideViewFactory(activityProvider);
  }

  public static Auth0LoginActivity provideView(Activity activity) {
    Auth0LoginActivity view = Auth0LoginActivityModule.INSTANCE.provideView(activity);
    // The return value of this call is ignored; the module's reference is what provideView
    // returns.
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
