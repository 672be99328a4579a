/*
 * Narrows the injected Activity to RiskAndSafetyActivity for RiskAndSafetyModule, which is
 * internal like this module; other activity types fail the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import dagger.Module
import dagger.Provides

@Module
internal object RiskAndSafetyActivityModule {

    @Provides
    fun provideView(activity: Activity): RiskAndSafetyActivity {
        return activity as RiskAndSafetyActivity
    }

}
