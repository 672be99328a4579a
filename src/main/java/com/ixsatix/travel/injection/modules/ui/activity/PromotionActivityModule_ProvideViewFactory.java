/*
 * Supplies the PromotionActivity view. It resolves the stored Activity provider on each get() and
 * passes that Activity to the shared INSTANCE of PromotionActivityModule through the static
 * provideView.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.promotion.PromotionActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class PromotionActivityModule_ProvideViewFactory implements Provider<PromotionActivity> {
  private final Provider<Activity> activityProvider;

  public PromotionActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PromotionActivity get() {
    return provideView(activityProvider.get());
  }

  public static PromotionActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new PromotionActivityModule_ProvideViewFactory(activityProvider);
  }

  public static PromotionActivity provideView(Activity activity) {
    PromotionActivity view = PromotionActivityModule.INSTANCE.provideView(activity);
    // Every route to the view, through get() or directly through this static method, goes past
    // this provision check before the value is returned.
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
