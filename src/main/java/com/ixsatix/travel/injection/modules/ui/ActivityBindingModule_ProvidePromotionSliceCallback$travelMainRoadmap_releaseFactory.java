/*
 * Supplies a DiffUtil.ItemCallback for PromotionSliceModel items by asking the
 * ActivityBindingModule given at construction. get() forwards to the static provide method. That
 * method asks the module for the callback, passes it to requireNonNullProvision, and returns the
 * same reference. create() is a static shortcut for the constructor, and the static method can
 * also be called without an instance.
 */
package com.ixsatix.travel.injection.modules.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

import app.promotion2.PromotionSliceModel;

public final class ActivityBindingModule_ProvidePromotionSliceCallback$travelMainRoadmap_releaseFactory implements Provider<DiffUtil.ItemCallback<PromotionSliceModel>> {
  /**
   * No result is cached here, so each get() calls the module again and receives whatever it
   * returns at that moment.
   */
  private final ActivityBindingModule module;

  public ActivityBindingModule_ProvidePromotionSliceCallback$travelMainRoadmap_releaseFactory(
      ActivityBindingModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<PromotionSliceModel> get() {
    return providePromotionSliceCallback$travelMainRoadmap_release(module);
  }

  public static ActivityBindingModule_ProvidePromotionSliceCallback$travelMainRoadmap_releaseFactory create(
      ActivityBindingModule module) {
    return new ActivityBindingModule_ProvidePromotionSliceCallback$travelMainRoadmap_releaseFactory(module);
  }

  public static DiffUtil.ItemCallback<PromotionSliceModel> providePromotionSliceCallback$travelMainRoadmap_release(
      ActivityBindingModule module) {
    DiffUtil.ItemCallback<PromotionSliceModel> itemCallback =
        module.providePromotionSliceCallback$travelMainRoadmap_release();
    // The return value of this call is not used; the callback returned below is the module's own
    // reference.
    MiscUtilsKt.requireNonNullProvision(itemCallback);
    return itemCallback;
  }
}
