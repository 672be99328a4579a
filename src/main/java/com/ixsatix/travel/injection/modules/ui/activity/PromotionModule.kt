/*
 * Wires the promotion screen: PromotionView resolves to PromotionActivity, and PromotionContract
 * requests resolve to PromotionPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import dagger.Binds
import dagger.Module
import promotion2.PromotionContract
import promotion2.PromotionPresenter
import promotion2.PromotionView

@Module
abstract class PromotionModule {

    @Binds
    abstract fun bindActivity(activity: PromotionActivity): PromotionView

    /**
     * PromotionPresenter must implement PromotionContract, or Dagger compilation fails.
     */
    @Binds
    abstract fun bindPresenter(presenter: PromotionPresenter): PromotionContract

}
