/*
 * Builds the PreferencesFlagHolder that the module produces from a Context and a
 * PreferencesHelper. Both dependencies are held as Providers and resolved only when get() runs.
 * The resolved values go to the static provide method. That method calls the module, passes the
 * result to requireNonNullProvision, and returns it unchanged. Callers that already hold a Context
 * and a PreferencesHelper can call the static method directly and skip the providers.
 */
package com.ixsatix.travel.injection.modules.ui;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;

import app.preferences.PreferencesFlagHolder;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class ActivityBindingModule_ProvideShouldShowNotificationReminderUseCaseFactory implements Provider<PreferencesFlagHolder> {
  private final ActivityBindingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ActivityBindingModule_ProvideShouldShowNotificationReminderUseCaseFactory(
      ActivityBindingModule module, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PreferencesFlagHolder get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // PreferencesHelper provider on every call. Nothing is cached here, so each call may produce a
    // different holder.
    return provideShouldShowNotificationReminderUseCase(module, contextProvider.get(), preferencesHelperProvider.get());
  }

  public static ActivityBindingModule_ProvideShouldShowNotificationReminderUseCaseFactory create(
      ActivityBindingModule module, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ActivityBindingModule_ProvideShouldShowNotificationReminderUseCaseFactory(module, contextProvider, preferencesHelperProvider);
  }

  public static PreferencesFlagHolder provideShouldShowNotificationReminderUseCase(
      ActivityBindingModule module, Context context, PreferencesHelper preferencesHelper) {
    PreferencesFlagHolder useCase =
        module.provideShouldShowNotificationReminderUseCase(context, preferencesHelper);
    // The holder is returned as the module produced it; the result of this call is ignored.
    MiscUtilsKt.requireNonNullProvision(useCase);
    return useCase;
  }
}
