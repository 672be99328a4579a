/*
 * Resolves the MenuActivity for the host Activity through MenuActivityModule.INSTANCE. get() reads
 * the Activity from the stored provider each time and forwards it to the static provideView.
 * provideView passes the module's result to requireNonNullProvision and then returns it. create()
 * builds the factory.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.app.Activity;

import com.ixsatix.travel.mobileui.menu.MenuActivity;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class MenuActivityModule_ProvideViewFactory implements Provider<MenuActivity> {
  private final Provider<Activity> activityProvider;

  public MenuActivityModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MenuActivity get() {
    // Each call repeats the Activity lookup and the module call; nothing is stored.
    return provideView(activityProvider.get());
  }

  public static MenuActivityModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new MenuActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MenuActivity provideView(Activity activity) {
    MenuActivity view = MenuActivityModule.INSTANCE.provideView(activity);
    MiscUtilsKt.requireNonNullProvision(view);
    return view;
  }
}
