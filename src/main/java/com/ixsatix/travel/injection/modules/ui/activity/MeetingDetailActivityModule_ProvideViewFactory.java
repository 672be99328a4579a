/*
 * Supplies a MeetingDetailActivity by handing the host Activity to
 * MeetingDetailActivityModule.INSTANCE.provideView. get() resolves the Activity from
 * activityProvider on each call and delegates to the static provideView. provideView passes the
 * result to requireNonNullProvision and returns it as is. create() wraps a provider.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class MeetingDetailActivityModule_ProvideViewFactory implements Provider<MeetingDetailActivity> {
  private final Provider<Activity> activityProvider;

  public MeetingDetailActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MeetingDetailActivity get() {
    return provideView(activityProvider.get());
  }

  public static MeetingDetailActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new MeetingDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MeetingDetailActivity provideView(Activity activity) {
    MeetingDetailActivity view = MeetingDetailActivityModule.INSTANCE.provideView(activity);
    // The call's return value is discarded; the local view is returned.
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
