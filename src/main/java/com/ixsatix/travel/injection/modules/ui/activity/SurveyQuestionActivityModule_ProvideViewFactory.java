/*
 * Provides the SurveyQuestionActivity view. The factory keeps one Activity provider; on each get()
 * it resolves the provider and hands the Activity to the static provideView, which asks the shared
 * INSTANCE of SurveyQuestionActivityModule for the view.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class SurveyQuestionActivityModule_ProvideViewFactory implements Provider<SurveyQuestionActivity> {
  private final Provider<Activity> activityProvider;

  public SurveyQuestionActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SurveyQuestionActivity get() {
    return provideView(activityProvider.get());
  }

  public static SurveyQuestionActivityModule_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new SurveyQuestionActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Callable without a factory instance when an Activity is already in hand; it applies the same
   * provision check that get() relies on.
   */
  public static SurveyQuestionActivity provideView(Activity activity) {
    SurveyQuestionActivity view = SurveyQuestionActivityModule.INSTANCE.provideView(activity);
    ProvisionChecks.requireNonNullProvision(view);
    return view;
  }
}
