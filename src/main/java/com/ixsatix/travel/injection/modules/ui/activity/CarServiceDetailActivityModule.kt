/*
 * Narrows the component's Activity to CarServiceDetailActivity, with a cast that throws
 * ClassCastException for any other activity type.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import dagger.Module
import dagger.Provides

@Module
object CarServiceDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): CarServiceDetailActivity {
        return activity as CarServiceDetailActivity
    }
}
