/*
 * Obtains a MessageDetailActivity by passing the host Activity to
 * MessageDetailsActivityModule.INSTANCE.provideView. The module name is plural and the view type
 * singular, and both names must stay as written. get() fetches the Activity on each call and
 * delegates to the static provideView. provideView hands the result to requireNonNullProvision and
 * returns it.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.messages.MessageDetailActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class MessageDetailsActivityModule_ProvideViewFactory implements Provider<MessageDetailActivity> {
  private final Provider<Activity> activityProvider;

  public MessageDetailsActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MessageDetailActivity get() {
    return provideView(activityProvider.get());
  }

  public static MessageDetailsActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new MessageDetailsActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MessageDetailActivity provideView(Activity activity) {
    // The module is MessageDetailsActivityModule, with an s, while the returned type is
    // MessageDetailActivity.
    MessageDetailActivity view = MessageDetailsActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
