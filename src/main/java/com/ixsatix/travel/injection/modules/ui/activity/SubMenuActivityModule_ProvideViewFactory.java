/*
 * Resolves the SubMenuActivity view for injection. get() pulls the Activity from the stored
 * provider and passes it to the static provideView, which takes the view from the shared INSTANCE
 * of SubMenuActivityModule.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.menu.SubMenuActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class SubMenuActivityModule_ProvideViewFactory implements Provider<SubMenuActivity> {
  private final Provider<Activity> activityProvider;

  public SubMenuActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubMenuActivity get() {
    return provideView(activityProvider.get());
  }

  public static SubMenuActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new SubMenuActivityModule_ProvideViewFactory(activityProvider);
  }

  public static SubMenuActivity provideView(Activity activity) {
    SubMenuActivity view = SubMenuActivityModule.INSTANCE.provideView(activity);
    // The view must pass this provision check before get() or any direct caller receives it.
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
