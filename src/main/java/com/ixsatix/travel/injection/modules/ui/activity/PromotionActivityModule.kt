/*
 * Narrows the injected Activity to PromotionActivity for PromotionModule; any other activity type
 * fails the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import dagger.Module
import dagger.Provides

@Module
object PromotionActivityModule {

    @Provides
    fun provideView(activity: Activity): PromotionActivity = activity as PromotionActivity

}
