/*
 * Produces the MessagesActivity from the host Activity through MessagesActivityModule.INSTANCE.
 * get() asks activityProvider for the Activity at call time and passes it to the static
 * provideView. provideView passes the module's result to requireNonNullProvision and returns that
 * same reference. create() only stores a provider.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.messages.MessagesActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class MessagesActivityModule_ProvideViewFactory implements Provider<MessagesActivity> {
  private final Provider<Activity> activityProvider;

  public MessagesActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MessagesActivity get() {
    // No caching is done, so the module is consulted on every get().
    return provideView(activityProvider.get());
  }

  public static MessagesActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new MessagesActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MessagesActivity provideView(Activity activity) {
    MessagesActivity view = MessagesActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
