/*
 * Narrows the injected Activity to IntroductionActivity for IntroductionModule's binding; any
 * other activity type throws ClassCastException.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import dagger.Module
import dagger.Provides

@Module
object IntroductionActivityModule {

    @Provides
    fun provideView(activity: Activity): IntroductionActivity = activity as IntroductionActivity

}
