/*
 * Supplies the TimelineActivity view. It resolves the held Activity provider at each get() and
 * routes the Activity through the static provideView to the shared INSTANCE of
 * TimelineActivityModule.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class TimelineActivityModule_ProvideViewFactory implements Provider<TimelineActivity> {
  private final Provider<Activity> activityProvider;

  public TimelineActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TimelineActivity get() {
    return provideView(activityProvider.get());
  }

  public static TimelineActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new TimelineActivityModule_ProvideViewFactory(activityProvider);
  }

  public static TimelineActivity provideView(Activity activity) {
    TimelineActivity view = TimelineActivityModule.INSTANCE.provideView(activity);
    // The view is returned only after this provision check, on both the get() path and direct
    // static calls.
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
