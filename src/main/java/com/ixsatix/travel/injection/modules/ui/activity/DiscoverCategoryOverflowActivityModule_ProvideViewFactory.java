/*
 * Supplies the DiscoverCategoryOverflowActivity for the host Activity through
 * DiscoverCategoryOverflowActivityModule.INSTANCE. The constructor and create() both only store
 * the Activity provider. get() resolves that provider on each call and hands the Activity to the
 * static provideView. provideView asks the module for the view, passes it to
 * requireNonNullProvision, and returns it unchanged.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class DiscoverCategoryOverflowActivityModule_ProvideViewFactory implements Provider<DiscoverCategoryOverflowActivity> {
  private final Provider<Activity> activityProvider;

  public DiscoverCategoryOverflowActivityModule_ProvideViewFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DiscoverCategoryOverflowActivity get() {
    return provideView(activityProvider.get());
  }

  public static DiscoverCategoryOverflowActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new DiscoverCategoryOverflowActivityModule_ProvideViewFactory(activityProvider);
  }

  public static DiscoverCategoryOverflowActivity provideView(Activity activity) {
    DiscoverCategoryOverflowActivity view =
        DiscoverCategoryOverflowActivityModule.INSTANCE.provideView(activity);
    // This call's return value is ignored; the view from the module is returned directly.
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
