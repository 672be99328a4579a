/*
 * Casts the component's Activity to CarbonFootprintActivity; the cast fails with
 * ClassCastException for other activities.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import dagger.Module
import dagger.Provides

@Module
internal object CarbonFootprintActivityModule {

    @Provides
    fun provideView(activity: Activity): CarbonFootprintActivity = activity as CarbonFootprintActivity
}
